package com.galmedor.facefancy.net.bean

import java.io.Serializable

/** A template: type "1" is a picture, "2" a video. */
data class FaceFancyTemplate(
    val id: String = "",
    val type: String = "",
    val img: String = "",
    val thumb_img: String = "",
    val title: String = "",
    val video_url: String = "",
    var collect_num: String = "0",
    var is_collect: String = "0",
    val img_width: String = "0",
    val img_height: String = "0"
) : Serializable
