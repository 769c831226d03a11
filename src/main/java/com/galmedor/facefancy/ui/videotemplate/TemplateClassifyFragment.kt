/*
 * Shows video-template categories as tabbed pages. initView registers an observer on the view
 * model's category list, then asks the view model to load it. A null list counts as a load failure
 * and only shows a toast. A non-null list becomes one pager page per category, with the sliding
 * tab bound to the pager.
 */
package com.galmedor.facefancy.ui.videotemplate

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.galmedor.facefancy.R
import com.galmedor.facefancy.databinding.FragmentTemplateClassifyBinding
import com.galmedor.facefancy.net.bean.GetFusionFaceCategory
import com.galmedor.facefancy.viewmodel.TemplateClassifyViewModel
import com.galmedor.facefancy.base.BaseFragment
import app.ui.toast.ToastUtil

/**
 * 描述：视频模板分类页
 */
class TemplateClassifyFragment : BaseFragment<FragmentTemplateClassifyBinding>() {

    companion object {
        fun newInstance(): TemplateClassifyFragment {
            // The bundle stays empty, so nothing is passed in through the arguments.
            val args = Bundle()

            val fragment = TemplateClassifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val templateClassifyViewModel by viewModels<TemplateClassifyViewModel>()

    override fun initView() {
        addViewModelObserver()
        templateClassifyViewModel.getTemplateClassify()
    }

    private fun addViewModelObserver() {
        // Each non-null emission builds a fresh adapter. An empty list gives a pager with no
        // pages.
        templateClassifyViewModel.classifyListData.observe(this) { list ->
            if (list == null) {
                ToastUtil.show(context, getString(R.string.network_error_please_retry))
            } else {
                initViewPager(list)
            }
        }
    }

    private fun initViewPager(list: List<GetFusionFaceCategory>) {
        val adapter =
            TemplateClassifyPagerAdapter(list, childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.slidingTab.isEnabled = false
        binding.slidingTab.setViewPager(binding.viewPager)
    }
}
