package com.galmedor.facefancy.widget

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The staggered grid of the search results. */
class CustomStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
