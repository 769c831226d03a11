package com.galmedor.facefancy.livedatabus.task

import com.galmedor.facefancy.global.AiEffectUnlockType

/** START_VIDEO_MERGER_TASK_1's value: a face already uploaded, and how this use was unlocked. */
data class MergeVideoTask1(val faceUrl: String, val aiEffectUnlockType: AiEffectUnlockType)
