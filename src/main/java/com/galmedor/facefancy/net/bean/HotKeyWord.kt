package com.galmedor.facefancy.net.bean

/** A hot search word; is_hot "1" shows the hot label. */
data class HotKeyWord(val keyword: String = "", val is_hot: String = "0") {
    /**
     * Any value but exactly "1", including empty, hides the label.
     */
    fun hasHotLabel(): Boolean = is_hot == "1"
}
