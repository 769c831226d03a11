package app.result

import com.galmedor.facefancy.net.bean.GetFaceEdit

/**
 * 获取图片性别转换结果
 */
data class PhotoFaceGenderChangeResult(var getFaceEdit: GetFaceEdit?, var errorMessage:String?)
