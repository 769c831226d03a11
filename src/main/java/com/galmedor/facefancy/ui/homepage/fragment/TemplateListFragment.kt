/*
 * Shows one template category as a two-column staggered grid with pull-to-refresh and load-more
 * paging. initView reads the arguments stored by newInstance before anything else, because
 * getTemplateList needs the id and the adapter to exist. Each fetch goes through templateViewModel
 * and maps the returned items into listData, which the adapter holds by reference. It then
 * switches the multi-state view and ends the refresh spinners. nextLoadPage tracks which page
 * load-more asks for next and is set back to 1 on refresh and retry.
 */
package com.galmedor.facefancy.ui.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.talbelia.fastdev.widget.multview.MultiStateView
import com.galmedor.facefancy.adapter.ModelAdapter
import com.galmedor.facefancy.base.BaseFragment
import com.galmedor.facefancy.databinding.FragmentTemplateListBinding
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import kotlinx.coroutines.launch

class TemplateListFragment : BaseFragment<FragmentTemplateListBinding>() {

    private var templateId: String? = null
    private var adapter: ModelAdapter? = null
    private var templateType = "0" //模板类型
    /**
     * Page the next load-more requests; it advances by one only when a fetch returns a non-empty
     * list, so after the first page loads it is 2.
     */
    private var nextLoadPage = 1

    /**
     * Shared with ModelAdapter by reference, so every change here must be followed by a notify
     * call on the adapter.
     */
    private val listData = arrayListOf<ItemInternal>()
    private val templateViewModel: TemplateViewModel by viewModels()

    companion object {

        fun newInstance(cid: String?, type: String): TemplateListFragment {
            val fragment = TemplateListFragment()
            val args = Bundle()
            args.putString("tid", cid)
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        parseArguments()
        initRecyclerView()
        initMultiStateView()
        initSmartRefresh()
        // Runs after the three init calls because it needs templateId parsed and the adapter
        // attached.
        getTemplateList(1)
    }

    private fun getTemplateList(page: Int) = lifecycleScope.launch {
        val templateListResult = templateViewModel.getTemplateList(templateId!!, page, templateType)
        // A failed fetch shows the empty view, not the error view, and leaves listData unchanged.
        templateListResult.errorMessage?.let {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            binding.picMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            return@launch
        }
        templateListResult.list!!.let {
            if (it.isNotEmpty()) {
                var insertStartIndex = 0

                if (page == 1) {
                    listData.clear()
                } else {
                    insertStartIndex = listData.size
                }
                nextLoadPage += 1
                // Only type "1" (IMG) and "2" (VIDEO) become rows; other items are dropped, so a
                // page can add fewer rows than it returned.
                it.forEach { item ->
                    if (item.type == "1") {
                        listData.add(ItemInternal(ItemInternal.Type.IMG, item))
                    }
                    if (item.type == "2") {
                        listData.add(ItemInternal(ItemInternal.Type.VIDEO, item))
                    }
                }
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                binding.picMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
                // Page 1 replaced the whole list, which may now be shorter; a later page inserted
                // the rows from insertStartIndex on, e.g. 10 rows at 10.
                if (page == 1) adapter?.notifyDataSetChanged()
                else adapter?.notifyItemRangeInserted(insertStartIndex, listData.size - insertStartIndex)
            } else if (it.isEmpty()) {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                if (listData.size == 0) {
                    binding.picMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
                }
            }

        }

    }

    private fun initMultiStateView() {
        binding.picMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)
            ?.setOnClickListener { onEmptyRetryClick(it) }

        binding.picMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.setOnClickListener { onErrorRetryClick(it) }
    }

    private fun onErrorRetryClick(view: View) {
        binding.picMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
        nextLoadPage = 1
        getTemplateList(1)
    }

    private fun onEmptyRetryClick(view: View) {
        binding.picMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
        nextLoadPage = 1
        getTemplateList(1)
    }

    private fun initRecyclerView() {
        adapter = ModelAdapter(requireActivity(), listData)
        binding.picRecyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // With no item animator, inserted or refreshed rows appear without animation.
        binding.picRecyclerView.itemAnimator = null
        binding.picRecyclerView.adapter = adapter
    }



    //初始化刷新
    private fun initSmartRefresh() {
        binding.smartRefresh.setOnRefreshListener {
            onRefresh(it)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        getTemplateList(1)
        nextLoadPage = 1
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Uses the counter advanced by the last non-empty page, e.g. page 3 after pages 1 and 2
        // loaded.
        getTemplateList(nextLoadPage)
    }

    private fun parseArguments() {
        templateId = arguments?.getString("tid")
        // A missing type falls back to "0"; a missing tid stays null.
        templateType = arguments?.getString("type")?: "0"
    }

}
