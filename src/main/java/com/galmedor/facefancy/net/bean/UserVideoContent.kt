package com.galmedor.facefancy.net.bean

import java.io.Serializable

/** A work: status "1" making, "2" done, "3" failed. */
data class UserVideoContent(
    val id: String = "",
    val merger_url: String = "",
    val icon_url: String = "",
    val status: String = "",
    val tem_id: String = "",
    val create_time: String = ""
) : Serializable
