/*
 * Sends AI photo-effect requests to a remote API and turns each reply into a result object holding
 * either content or an error message. Each effect method fills a ParamMap with the effect's id,
 * the unlock type, the image URLs, a fixed "tem_id" of "0" and the current user's uid and token,
 * and then calls putSign on the filled map. It then awaits the matching getApiService() call and
 * picks the result from isSuccess(). Any thrown exception becomes an error result instead of
 * leaving the method. photoCheck skips the effect id, token and signing. getVisibleEffectList
 * reports through the funPositionList LiveData instead of returning a result directly.
 */
package com.galmedor.facefancy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.galmedor.facefancy.global.AiEffect
import com.galmedor.facefancy.global.AiEffectUnlockType
import com.galmedor.facefancy.manager.EffectsUseManager
import com.galmedor.facefancy.net.bean.GetFunPosition
import com.galmedor.facefancy.net.util.ParamMap
import com.galmedor.facefancy.net.util.request
import com.galmedor.facefancy.net.api.getApiService
import com.caltanex.pandasdk.core.user.PandaUser
import app.result.GetFunPositionResult
import app.result.PhotoCheckResult
import app.result.PhotoComicResult
import app.result.PhotoFaceAgeChangeResult
import app.result.PhotoFaceFeaturesSwapResult
import app.result.PhotoFaceGenderChangeResult
import app.result.PhotoFixResult
import app.result.PhotoMatchResult

/**
 * Holds no per-request state, so the suspend methods can run concurrently. The only shared field
 * is funPositionList, which getVisibleEffectList writes.
 */
class PhotoEffectsViewModel : ViewModel() {

    /**
     * 一键换脸-人物动画
     * fid              能力id
     * unlock_type      解锁类型
     * image_url        图片地址
     * algo_type        算法类型
     */
    suspend fun comicPhoto(
        photoUrl: String,
        type: String,
        unlockType: AiEffectUnlockType
    ): PhotoComicResult {

        // The map is built fresh on each call, so uid and token come from PandaUser at call time
        // rather than at ViewModel creation.
        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_COMIC)
            put("fid", fid)
            put("unlock_type", unlockType.userType)
            put("image_url", photoUrl)
            put("algo_type", type)
            // Every effect request in this class sends "tem_id" as "0".
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            // Signing sits in a second apply so it runs only after every field is in the map. A
            // field put after this line would not be in the map that putSign sees.
            this.putSign(this)
        }

        // A failed server reply and a thrown exception both give a result with null content.
        // Callers tell success from failure by which of the two arguments is set.
        return try {
            val cartoonFace = getApiService().getCartoonFace(paramMap)
            when {
                // On success the message argument is null. On failure the reply's header.msg is
                // passed through as the error.
                cartoonFace.isSuccess() -> {
                    PhotoComicResult(cartoonFace.content, null)
                }

                else -> PhotoComicResult(null, cartoonFace.header.msg)
            }
        } catch (e: Exception) {
            // localizedMessage can be null, so an exception may produce a result with both fields
            // null.
            PhotoComicResult(null, e.localizedMessage)
        }
    }

    /**
     * 照片抠图
     */
    suspend fun cutOutPhoto(photoUrl: String, unlockType: AiEffectUnlockType): PhotoMatchResult {

        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_MATCH_FACE)
            put("fid", fid)
            put("unlock_type", unlockType.userType)

            // The "is_vip" flag is sent here as the constant "2", whatever unlockType holds.
            put("is_vip", "2")
            put("photo_url", photoUrl)
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            this.putSign(this)
        }
        return try {
            val portraitMatting = getApiService().getPortraitMatting(paramMap)
            when {
                portraitMatting.isSuccess() -> {
                    PhotoMatchResult(portraitMatting.content, null)
                }

                else -> PhotoMatchResult(null, portraitMatting.header.msg)
            }
        } catch (e: Exception) {
            PhotoMatchResult(null, e.localizedMessage)
        }
    }

    /**
     * 图片年龄变化
     */
    suspend fun editPhotoFaceAge(
        faceUrl: String,
        ageScope: String,
        unlockType: AiEffectUnlockType
    ): PhotoFaceAgeChangeResult {

        // The age and gender methods share the getEditFace endpoint. They differ by "type" ("1"
        // here, "2" in editPhotoFaceGender) and by which result class wraps the reply.
        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_AGE_CHANGE)
            put("fid", fid)
            put("unlock_type", unlockType.userType)

            put("type", "1")
            // ageScope is passed through as "target" without any check, so the caller must supply
            // a value the server accepts.
            put("target", ageScope)
            put("photo_url", faceUrl)
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            this.putSign(this)
        }
        return try {
            val editFace = getApiService().getEditFace(paramMap)
            when {
                editFace.isSuccess() -> {
                    PhotoFaceAgeChangeResult(editFace.content, null)
                }

                else -> PhotoFaceAgeChangeResult(null, editFace.header.msg)
            }
        } catch (e: Exception) {
            PhotoFaceAgeChangeResult(null, e.localizedMessage)
        }
    }

    /**
     * 图片五官换脸
     */
    suspend fun editPhotoFaceFeatures(
        originUrl: String,
        targetUrl: String,
        editPart: String,
        unlockType: AiEffectUnlockType
    ): PhotoFaceFeaturesSwapResult {

        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_FACIAL_CHANGE)
            put("fid", fid)
            put("unlock_type", unlockType.userType)

            // Unlike the age and gender edits, this request carries two images, the origin and the
            // target, plus the part of the face to edit.
            put("origin_url", originUrl)
            put("target_url", targetUrl)
            put("edit_part", editPart)
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            this.putSign(this)
        }
        return try {
            val swapFeature = getApiService().getSwapFeature(paramMap)
            when {
                swapFeature.isSuccess() -> {
                    PhotoFaceFeaturesSwapResult(swapFeature.content, null)
                }

                else -> PhotoFaceFeaturesSwapResult(null, swapFeature.header.msg)
            }
        } catch (e: Exception) {
            PhotoFaceFeaturesSwapResult(null, e.localizedMessage)
        }
    }


    /**
     * 图片性别变化
     */
    suspend fun editPhotoFaceGender(
        faceUrl: String,
        target: String,
        unlockType: AiEffectUnlockType
    ): PhotoFaceGenderChangeResult {

        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_GENDER_CHANGE)
            put("fid", fid)
            put("unlock_type", unlockType.userType)

            // This uses the same keys as editPhotoFaceAge, with only "type" changed to "2".
            put("type", "2")
            put("target", target)
            put("photo_url", faceUrl)
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            this.putSign(this)
        }
        return try {
            val editFace = getApiService().getEditFace(paramMap)
            when {
                editFace.isSuccess() -> {
                    PhotoFaceGenderChangeResult(editFace.content, null)
                }

                else -> PhotoFaceGenderChangeResult(null, editFace.header.msg)
            }
        } catch (e: Exception) {
            PhotoFaceGenderChangeResult(null, e.localizedMessage)
        }
    }

    /**
     * 功能推荐位
     */
    var funPositionList: MutableLiveData<GetFunPositionResult> = MutableLiveData()

    /**
     * check - 图片检测
     */
    suspend fun photoCheck(
        photoUrl: String,
    ): PhotoCheckResult {
        // Only uid and face_url are sent. Without fid, token or putSign, this request does not
        // count against any effect.
        val paramMap = ParamMap().apply {
            put("uid", PandaUser.getInstance().uid)
            put("face_url", photoUrl)
        }
        return try {
            val checkPhoto = getApiService().checkPhoto(paramMap)
            when {
                checkPhoto.isSuccess() -> {
                    // The cast throws ClassCastException if content is not a JsonElement. The
                    // catch below turns that into an error result with the cast's message.
                    PhotoCheckResult(checkPhoto.content as JsonElement, null)
                }

                else -> PhotoCheckResult(null, checkPhoto.header.msg)
            }
        } catch (e: Exception) {
            PhotoCheckResult(null, e.localizedMessage)
        }
    }


    /**
     * 照片修复
     */
    suspend fun photoFix(
        photoUrl: String,
        unlockType: AiEffectUnlockType
    ): PhotoFixResult {

        val paramMap = ParamMap().apply {
            val fid = EffectsUseManager.getEffectId(AiEffect.PHOTO_FIX)
            put("fid", fid)
            put("unlock_type", unlockType.userType)

            // The photo is sent under "origin_url", not "photo_url" as in cutOutPhoto and the face
            // edits.
            put("origin_url", photoUrl)
            put("tem_id", "0")
            put("uid", PandaUser.getInstance().uid)
            put("token", PandaUser.getInstance().userToken)
        }.apply {
            this.putSign(this)
        }

        return try {
            // The reply is wrapped exactly as in the other effect methods, with content on success
            // and header.msg on failure.
            val repairFace = getApiService().getRepairFace(paramMap)
            when {
                repairFace.isSuccess() -> {
                    PhotoFixResult(repairFace.content, null)
                }

                else -> PhotoFixResult(null, repairFace.header.msg)
            }
        } catch (e: Exception) {
            PhotoFixResult(null, e.localizedMessage)
        }
    }

    /**
     * 获取可见列表
     */
    fun getVisibleEffectList(): MutableLiveData<GetFunPositionResult> {
        // The user's uid goes under the key "id" here, unlike the "uid" key used by the other
        // requests.
        val paramMap = ParamMap().apply {
            put("id", PandaUser.getInstance().uid)
        }
        // The request helper takes the call, a success handler and an error handler. Both handlers
        // write to funPositionList instead of returning a value.
        request(
            block = { getApiService().getFunList(paramMap) },
            success = { list ->
                val supportPositionInfo = listOf(
                    AiEffect.PHOTO_AGE_CHANGE.positionInfo,
                    AiEffect.PHOTO_GENDER_CHANGE.positionInfo,
                    AiEffect.PHOTO_COMIC.positionInfo,
                    AiEffect.PHOTO_FACIAL_CHANGE.positionInfo,
                    AiEffect.PHOTO_MATCH_FACE.positionInfo,
                    AiEffect.PHOTO_FIX.positionInfo,
                )
                val positionList = list.filterTo(ArrayList<GetFunPosition>()) {
                    // Two filters apply in order. The first keeps items whose status is "1". The
                    // second keeps those whose position_info matches one of the six supported
                    // effects. For example, an item with status "0" is dropped even if its
                    // position is supported.
                    it.status == "1" }
                val filterList = positionList.filterTo(ArrayList<GetFunPosition>()) { item ->
                    supportPositionInfo.contains(item.position_info)
                }
                funPositionList.value = GetFunPositionResult(filterList, null)
            },
            error = { exception ->
                funPositionList.value = GetFunPositionResult(null, exception)
            }
        )
        // The same funPositionList instance is returned on every call, so observers attached once
        // keep receiving later results. If the field is reassigned, observers on the old instance
        // will no longer be updated.
        return funPositionList
    }

}
