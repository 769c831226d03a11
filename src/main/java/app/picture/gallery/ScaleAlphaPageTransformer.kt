package app.picture.gallery

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 缩小透明度切换
 */
class ScaleAlphaPageTransformer : ViewPager2.PageTransformer {

    /**
     * Position is the page's offset from the center in page widths: 0 is centered, and -1 or 1 is
     * one full page to either side.
     */
    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // This page is way off-screen to the left.
                position < -1 -> {
                    alpha = MIN_ALPHA
                    scaleX = MIN_SCALE
                    scaleY = MIN_SCALE
                }
                // This page is way off-screen to the right.
                position > 1 -> {
                    alpha = MIN_ALPHA
                    scaleX = MIN_SCALE
                    scaleY = MIN_SCALE
                }
                // This page is moving out to the left
                position <= 0 -> {
                    // Alpha goes in a straight line from MIN_ALPHA at -1 to 1 at 0; at -0.5 it is
                    // 0.75.
                    alpha = MIN_ALPHA + (position + 1) * (1 - MIN_ALPHA)
                }
                // This page is moving out to the right
                else -> {
                    alpha = MIN_ALPHA + (1 - position) * (1 - MIN_ALPHA)
                }
            }

            // Scale the page down (between MIN_SCALE and 1)
            scaleX = kotlin.math.max(MIN_SCALE, 1 - abs(position))
            scaleY = kotlin.math.max(MIN_SCALE, 1 - abs(position))
        }
    }

    companion object {
        const val MIN_SCALE = 0.8f
        const val MIN_ALPHA = 0.5f
    }
}
