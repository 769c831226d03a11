/*
 * Pairs a hot keyword list with an error message, both mutable and defaulting to null.
 */
package app.result

import com.galmedor.facefancy.net.bean.HotKeyWord

data class HotWordsResult(
    var data: List<HotKeyWord>? = null,
    var errorMsg: String? = null
)
