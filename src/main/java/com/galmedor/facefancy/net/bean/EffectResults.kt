package com.galmedor.facefancy.net.bean

// What the effect endpoints answer: type 1 means out_url is an image URL, type 2 that it is the
// image's bytes in base64.

data class GetSwapFace(val type: Int = 0, val out_url: String = "")

/**
 * Same shape as GetSwapFace: check type first, since type 2 holds base64 bytes, not a URL.
 */
data class GenerateHumanAnim(val type: Int = 0, val out_url: String = "")

data class GetFaceEdit(val type: Int = 0, val out_url: String = "")

data class SwapFacialFeatures(val type: Int = 0, val out_url: String = "")

data class PhotoMatchBean(val type: Int = 0, val out_url: String = "")

data class PhotoFixBean(val type: Int = 0, val out_url: String = "")
