/*
 * Stages of a video merge, from INIT through queueing and making to completed or failed.
 */
package com.galmedor.facefancy.net.bean

enum class VideoMergerStatus { INIT, IN_THE_QUEUE, IN_MAKING, MAKING_COMPLETED, MAKING_FAILED }
