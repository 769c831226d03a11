/*
 * Lists the AI effects, each tied to a position string, and maps such a string back to its effect;
 * a string with no match gives null, which isSupported turns into false.
 */
package com.galmedor.facefancy.global

enum class AiEffect(
    var positionInfo: String
) {
    /**
     * 视频换脸
     */
    VIDEO_FACE_SWAP("Video_Face_Swap"),

    /**
     * 照片换脸
     */
    PHOTO_FACE_SWAP("Picture_Face_Swap"),

    /**
     * 五官变化
     */
    PHOTO_FACIAL_CHANGE("Facial_Changes"),

    /**
     * 卡通动画
     */
    PHOTO_COMIC("Picture_Animation"),

    /**
     * 人像抠图
     */
    PHOTO_MATCH_FACE("Portrait_Cutout"),

    /**
     * 照片修复
     */
    PHOTO_FIX("Photo_Restoration"),

    /**
     * 年龄转换
     */
    PHOTO_AGE_CHANGE("Age_Conversion"),

    /**
     * 换性别
     */
    PHOTO_GENDER_CHANGE("Gender_Conversion");
    companion object {
        fun isSupported(effectId: String): Boolean {
            return fromPositionInfo(effectId) != null
        }

        fun fromPositionInfo(positionInfo: String): AiEffect? {
            // Scans in declaration order and returns the first effect whose positionInfo equals
            // the given string.
            return values().firstOrNull { it.positionInfo == positionInfo }
        }
    }
}
