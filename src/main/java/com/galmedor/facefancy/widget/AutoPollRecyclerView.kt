package com.galmedor.facefancy.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that keeps scrolling slowly through its items by itself while it is shown. */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val poll = object : Runnable {
        override fun run() {
            // Two pixels on each axis every 16 ms, about 125 px per second.
            scrollBy(2, 2)
            postDelayed(this, 16)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The runnable reposts itself, so it runs only between attach and detach; the detach hook
        // is what stops it.
        postDelayed(poll, 16)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(poll)
        super.onDetachedFromWindow()
    }
}
