package com.galmedor.facefancy.net.bean

/** A function position: status "1" is visible. */
data class GetFunPosition(val position_info: String = "", val position_id: String = "", val status: String = "")
