package app.result

import com.galmedor.facefancy.net.bean.GenerateHumanAnim

/**
 * 获取真人卡通化结果
 */
data class PhotoComicResult(
    var photoComicResult: GenerateHumanAnim?,
    var errorMessage: String?
)
