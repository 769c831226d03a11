/*
 * Builds one text tab per ViewPager page in a horizontally scrolling row and keeps the current
 * page's tab bold. setViewPager creates the tabs from the pager's adapter and hooks page changes
 * to select, which restyles every tab.
 */
package com.galmedor.facefancy.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs, one for each page title of a ViewPager; the current page's tab is bold.
 */
class MySlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val tabs = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(tabs)
    }

    /**
     * Call this after the pager has its adapter: without one, the row stays empty and no listener
     * is added. Existing tabs are cleared first, so the row matches the adapter's count at the
     * time of the call.
     */
    fun setViewPager(viewPager: ViewPager) {
        tabs.removeAllViews()
        val adapter = viewPager.adapter ?: return
        // 12dp in pixels; at a density of 2 this is 24px on every side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) {
            tabs.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // A tap only changes the page; the bold style follows from onPageSelected.
                setOnClickListener { viewPager.currentItem = i }
            })
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // Styles the tab of the page shown now, since onPageSelected does not fire for the page
        // already selected.
        select(viewPager.currentItem)
    }

    /**
     * Bold for the tab at position, default for the rest. The cast holds because setViewPager adds
     * only TextViews to tabs.
     */
    private fun select(position: Int) {
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
