/*
 * Switches among three fragments with one FragmentManager transaction per tap. Each page is added
 * to homeContainer the first time it is shown and is only hidden or shown after that, so pages
 * keep their state. The tab at the same index in llTabs is marked selected.
 */
package com.galmedor.facefancy.ui

import androidx.fragment.app.Fragment
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityHomeBinding
import com.galmedor.facefancy.ui.effects.EffectsFragment
import com.galmedor.facefancy.ui.homepage.fragment.HomePageFragment
import com.galmedor.facefancy.ui.videotemplate.TemplateClassifyFragment

/**
 * The home screen: the app's main pages, one for each tab of the bottom bar.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    private val pages: List<Fragment> by lazy {
        listOf(HomePageFragment.newInstance(), TemplateClassifyFragment.newInstance(), EffectsFragment())
    }

    override fun initView() {
        // The i-th child of llTabs opens page i, so the bar needs at least as many children as
        // there are pages; page 0 is shown first.
        pages.indices.forEach { i -> binding.llTabs.getChildAt(i).setOnClickListener { showPage(i) } }
        showPage(0)
    }

    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page ->
            when {
                i != index -> if (page.isAdded) transaction.hide(page)
                page.isAdded -> transaction.show(page)
                else -> transaction.add(R.id.homeContainer, page)
            }
            binding.llTabs.getChildAt(i).isSelected = i == index
        }
        transaction.commit()
    }
}
