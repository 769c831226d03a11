/*
 * Pairs a function-position entry with its background and optional preview drawables.
 */
package app.ui.effects

import com.galmedor.facefancy.net.bean.GetFunPosition

data class EffectsData(
    var effect: GetFunPosition,
    var backgroundImageResId: Int,
    var previewImageResId: List<Int>? = null
)
