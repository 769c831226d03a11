/*
 * A merge's start time, status and optional error. workId is declared in the body, so equals and
 * copy leave it out.
 */
package com.galmedor.facefancy.net.bean

data class VideoMergerUIState(val startTime: String, val status: VideoMergerStatus, val errorMsg: String?) {
    var workId: String? = null
}
