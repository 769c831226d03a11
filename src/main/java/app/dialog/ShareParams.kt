package app.dialog

import java.io.File
import java.io.Serializable

/**
 * 分享参数
 */
data class ShareParams(val videoMp4File: File, val videoId:String, val worksId:String, val coverUrl:String) : Serializable
