/*
 * Wraps a face swap response or an error message, both defaulting to null.
 */
package app.result

import com.galmedor.facefancy.net.bean.GetSwapFace

data class FaceMergeResult(
    val getSwapFace: GetSwapFace?= null,
    val errorMessage: String? = null
)
