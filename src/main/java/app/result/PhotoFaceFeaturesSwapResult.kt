package app.result

import com.galmedor.facefancy.net.bean.SwapFacialFeatures

/**
 * 获取五官互换结果
 */
data class PhotoFaceFeaturesSwapResult(var swapFacialFeatures:SwapFacialFeatures?, var errorMessage:String?)
