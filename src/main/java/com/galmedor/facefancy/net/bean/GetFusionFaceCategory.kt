/*
 * A category's id and name, each defaulting to an empty string.
 */
package com.galmedor.facefancy.net.bean

data class GetFusionFaceCategory(val id: String = "", val name: String = "")
