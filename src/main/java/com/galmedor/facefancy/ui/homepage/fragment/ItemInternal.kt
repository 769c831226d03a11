package com.galmedor.facefancy.ui.homepage.fragment

import com.galmedor.facefancy.net.bean.FaceFancyTemplate

/** A row of the template grid: a picture or a video template. */
data class ItemInternal(val type: Type, val template: FaceFancyTemplate) {
    /**
     * The row's kind, kept apart from the template's own type string.
     */
    enum class Type { IMG, VIDEO }
}
