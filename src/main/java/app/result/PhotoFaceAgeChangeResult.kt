package app.result

import com.galmedor.facefancy.net.bean.GetFaceEdit

/**
 * 获取年龄变化结果
 */
data class PhotoFaceAgeChangeResult(var getFaceEdit:GetFaceEdit?, var errorMessage:String?)
