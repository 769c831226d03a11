/*
 * Builds a themed Dialog in a single create() call. The Builder setters only record values.
 * create() inflates the layout, writes each recorded text into its TextView, attaches each click
 * listener by view id, applies the cancel flags and places the window by Location. Nothing reaches
 * a dialog until create(), so setters called afterwards do not change a dialog already built.
 */
package com.galmedor.facefancy.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A dialog made from a layout by its Builder: texts and click listeners are set by view id, and the
 * window sits in the centre or along the bottom.
 */
class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * BOTTOM also stretches the window to full width with wrapped height; CENTER changes only the
     * gravity.
     */
    enum class Location { CENTER, BOTTOM }

    /** The callers look up views of the layout they set, so these are there. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * The context may be null here, but create() dereferences it with !!, so building without a
     * context throws.
     */
    class Builder(private val context: Context?) {
        private var themeResId = 0
        private var layoutResId = 0
        private var location = Location.CENTER
        private var windowAnimations = 0
        private var cancelable = true
        private var canceledOnTouchOutside = true
        /**
         * Keyed by view id, so setting the same id twice keeps the last text. create() applies the
         * entries in the order their ids were first added.
         */
        private val texts = LinkedHashMap<Int, String>()
        private val clickListeners = LinkedHashMap<Int, View.OnClickListener>()

        fun setThemeResId(themeResId: Int) = apply { this.themeResId = themeResId }

        fun setContentView(layoutResId: Int) = apply { this.layoutResId = layoutResId }

        fun setText(viewId: Int, text: String) = apply { texts[viewId] = text }

        fun setLocation(location: Location) = apply { this.location = location }

        fun setWindowAnimations(animationsResId: Int) = apply { windowAnimations = animationsResId }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        fun setOnClickListener(viewId: Int, listener: View.OnClickListener) = apply { clickListeners[viewId] = listener }

        fun create(): CommonDialog {
            val dialog = CommonDialog(context!!, themeResId)
            // The layout must be set first, because the lookups below search the dialog's content.
            // Every id in texts and clickListeners has to exist in that layout.
            dialog.setContentView(layoutResId)
            texts.forEach { (id, text) -> dialog.findViewById<TextView>(id).text = text }
            clickListeners.forEach { (id, listener) -> dialog.findViewById<View>(id).setOnClickListener(listener) }
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.window?.let { window ->
                if (location == Location.BOTTOM) {
                    window.setGravity(Gravity.BOTTOM)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    window.setGravity(Gravity.CENTER)
                }
                // A value of 0 keeps whatever window animations the theme already gives.
                if (windowAnimations != 0) window.setWindowAnimations(windowAnimations)
            }
            return dialog
        }
    }
}
