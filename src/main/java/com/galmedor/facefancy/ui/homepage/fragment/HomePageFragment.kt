/*
 * Shows the home screen: a search entry, a mine button, a child template list fragment, and a GIF
 * bubble driven by a flag from VideoMergeManager. initView wires the clicks, installs the child
 * fragment and subscribes to the flag. A true value shows the bubble for five seconds, and false
 * hides it. Tapping the mine button hides it before navigating.
 */
package com.galmedor.facefancy.ui.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.image.startFragmentActivityTo
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseFragment
import com.galmedor.facefancy.databinding.FragmentHomePageBinding
import com.galmedor.facefancy.manager.VideoMergeManager
import com.galmedor.facefancy.ui.mine.activity.MineActivity
import com.galmedor.facefancy.ui.search.SearchActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageFragment : BaseFragment<FragmentHomePageBinding>() {

    companion object {
        /**
         * The empty Bundle carries no values into the fragment.
         */
        fun newInstance() = HomePageFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initView() {
        setPageTitle("首页")
        initEvents()
        initViewPage()
        addLiveDataObserver()

        Glide.with(this).asGif()
            .load(R.drawable.work_tip)
            .into(binding.ivBubble)
    }

    private fun addLiveDataObserver() {
        VideoMergeManager
            .whetherNeedShowHomePageBubble.observe(this) {
                when (it) {
                    true -> showBubble()
                    false -> hideBubble()
                }
            }
    }

    private fun hideBubble() {
        binding.ivBubble.visibility = View.GONE
    }

    private fun initEvents() {
        binding.flSearch.setOnClickListener { startFragmentActivityTo(SearchActivity::class.java) }
        binding.ivMine.setOnClickListener {
            hideBubble()
            startFragmentActivityTo(MineActivity::class.java)
        }
    }

    private fun initViewPage() {
        val fragment = TemplateListFragment.newInstance("1", "0")
        childFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer,
            fragment
        ).commit()
        // Runs the committed replace at once, so the child list fragment is attached before
        // initView returns.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Being tied to lifecycleScope, the delayed hide is cancelled if the fragment's lifecycle ends
     * within the five seconds.
     */
    private fun showBubble() = lifecycleScope.launch {
        binding.ivBubble.visibility = View.VISIBLE
        delay(5000)
        hideBubble()
    }
}
