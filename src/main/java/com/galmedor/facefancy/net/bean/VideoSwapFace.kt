package com.galmedor.facefancy.net.bean

/** A video merge task: task_status 1 is queued. */
data class VideoSwapFaceTask(val task_id: String = "", val task_status: Int = 0)

/** A video merge's state: task_status 1 making, 2 done, anything else failed; v_id is the work. */
data class VideoSwapFaceResult(val task_status: Int = 0, val v_id: String? = null)
