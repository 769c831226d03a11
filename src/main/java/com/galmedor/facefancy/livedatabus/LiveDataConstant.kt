/*
 * Holds constant string keys; DELETE_FACE's value is lowercase, unlike the other two.
 */
package com.galmedor.facefancy.livedatabus

object LiveDataConstant {
    const val START_VIDEO_MERGER_TASK_1 = "START_VIDEO_MERGER_TASK_1"
    const val START_VIDEO_MERGER_TASK_2 = "START_VIDEO_MERGER_TASK_2"
    const val DELETE_FACE = "delete_face"
}
