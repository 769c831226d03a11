/*
 * Shows the user's collected templates in a three-column grid with pull-to-refresh and paged
 * load-more, and moves a multi-state view between loading, error, login, empty and content.
 * initView builds the adapter, wires the listeners and the observer, then either loads page one or
 * shows the login state. Loaded items go into the list passed to the adapter, and each change to
 * it is followed by an adapter notify call and refreshUi. Tapping an item requests its detail. The
 * observer then opens the detail screen or offers removal, which, like a long press, deletes
 * through the server after confirmation.
 */
package com.galmedor.facefancy.ui.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.talbelia.fastdev.widget.multview.MultiStateView
import app.model.holder.LogoutEvent
import app.model.holder.LoginEvent
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseFragment
import com.galmedor.facefancy.databinding.FragementCollectBinding
import com.galmedor.facefancy.dialog.CommonDialog
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import app.placeholder.CollectChangedEvent
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import app.mywork.adapter.TemplateAdapter
import com.galmedor.facefancy.ui.videotemplate.VideoTemplateDetailActivity
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import kotlinx.coroutines.launch
import video.dialog.CustomDialog

class CollectFragment : BaseFragment<FragementCollectBinding>() {
    /**
     * Index of the last tapped item, read by onTemplateChanged when the detail result arrives, so
     * a second tap before that replaces it.
     */
    private var videoPosition = 0

    companion object {
        private val TAG = CollectFragment::class.java.simpleName
        fun getTag() = TAG

        @JvmStatic
        fun newInstance(): CollectFragment = CollectFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Null until initRecyclerView runs, so initEvent's safe calls attach listeners only because
     * initView builds the adapter first.
     */
    private var collectAdapter: TemplateAdapter? = null
    private val showCollectPicBeanList: MutableList<FaceFancyTemplate> = mutableListOf()
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful load, so a
     * failed load-more asks for the same page again; after refreshing page 1 it becomes 2.
     */
    private var page = 1

    private val templateViewModel: TemplateViewModel by viewModels()

    private val overDialog by lazy { CustomDialog(context) }

    /**
     * Built once on first use and reused, while showDeleteDialog rebinds its buttons on every show
     * to carry the current position.
     */
    private val deleteDialog by lazy {
        CommonDialog.Builder(context)
            .setThemeResId(R.style.commonDialog)
            .setContentView(R.layout.dialog_confirm_logout)
            .setLocation(CommonDialog.Location.CENTER)
            .setText(
                R.id.tvLogoutTip,
                getString(R.string.confirm_delete_tip),
            )
            .create()
    }

    private fun observeTemplate() {
        // Tied to viewLifecycleOwner so the observer is dropped with the view and not stacked on a
        // recreated one.
        templateViewModel.videoDetailInfoResult.observe(viewLifecycleOwner) { template ->
            onTemplateChanged(template)
        }
    }

    private fun onTemplateChanged(template: FaceFancyTemplate?) {
        // A null result or a blank video_url falls to the removal dialog for the same tapped
        // position.
        when {
            template != null && !template.video_url.isNullOrEmpty() -> {
                VideoTemplateDetailActivity.start(
                    requireActivity(),
                    showCollectPicBeanList[videoPosition],
                )
            }

            else -> {
                showOverDialog(videoPosition)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteSelectPic(pos: Int) = lifecycleScope.launch {
        // pos is the index captured when the dialog opened. The item with that id is removed locally
        // only after the server reports no error, wherever a reload has moved it meanwhile.
        val id = showCollectPicBeanList[pos].id
        val resultData = templateViewModel.collectOrDisCollectTemplate("3", id)
        // A null errMsg is treated as success, and only then does the local list change.
        if (resultData.errMsg != null) {
            ToastUtil.show(context, getString(R.string.loadingfailed))
        } else {
            ToastUtil.show(context, "Delete success~")
            showCollectPicBeanList.removeAll { it.id == id }
            collectAdapter?.notifyDataSetChanged()
            refreshUi()
        }
    }

    private fun initData(isRefresh: Boolean) = lifecycleScope.launch {
        if (isRefresh) page = 1

        val resultData = templateViewModel.getCollectList(page.toString())

        // Both indicators are finished whichever gesture started the load, and before the error
        // check, so neither keeps spinning on failure.
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()

        if (resultData.errorMessage != null) {
            ToastUtil.show(activity, resultData.errorMessage)
            // A failed first load swaps the loading view for the error view with its retry.
            if (binding.multiStateView.viewState == MultiStateView.VIEW_STATE_LOADING) binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
        } else {
            if (isRefresh) {
                showCollectPicBeanList.clear()
            }
            // Taken before addAll so the insert range starts at the old end; 12 items plus a page
            // of 9 kept gives notifyItemRangeInserted(12, 9).
            val startIndex = showCollectPicBeanList.size
            // Needs a non-null list whenever errorMessage is null, else this throws; only items
            // whose type is "2" are kept, so a page can add fewer rows than returned, even none,
            // yet page still advances.
            val picList = resultData.list!!.filter { it.type == "2" }
            showCollectPicBeanList.addAll(picList)

            if (!isRefresh) {
                collectAdapter?.notifyItemRangeInserted(startIndex, picList.size)
            } else {
                // After clear the old positions are invalid, so a refresh redraws the whole list
                // instead of inserting a range.
                collectAdapter?.notifyDataSetChanged()
            }
            refreshUi()
            page++
        }
    }

    private fun initEvent() {
        // state 1: error view, state 4: not-logged-in view
        binding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.setOnClickListener { onRetryClicked(it) }

        binding.multiStateView.getView(MultiStateView.VIEW_STATE_LOGIN)
            ?.setOnClickListener { onLoginClicked(it) }

        binding.smartRefresh.setOnRefreshListener { onRefresh(it) }

        binding.smartRefresh.setOnLoadMoreListener { onLoadMore(it) }

        // Both adapter callbacks hand over the adapter position, which indexes
        // showCollectPicBeanList.
        collectAdapter?.setLongClickListener { onDeleteRequested(it) }
        collectAdapter?.setClickListener { onItemClicked(it) }
    }

    private fun onRetryClicked(view: View) {
        initData(true)
    }

    private fun onLoginClicked(view: View) {
        FirebaseLoginDialog().show(
            requireActivity().supportFragmentManager,
            "FirebaseLoginDialog",
        )
    }

    private fun onRefresh(it: RefreshLayout) {
        initData(true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        initData(false)
    }

    private fun onDeleteRequested(position: Int) {
        showDeleteDialog(position)
    }

    private fun onItemClicked(position: Int) {
        // Stored before the request so onTemplateChanged can find the item once the LiveData
        // fires.
        videoPosition = position
        val template = showCollectPicBeanList[position]
        templateViewModel.getVideoTemplateDetailById(template.id)
    }

    override fun initView() {
        // Loading comes first so that a failed first load can be switched to the error view in
        // initData.
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
        initRecyclerView()
        initEvent()
        initLoginInfoView()
        observeTemplate()
    }

    private fun initLoginInfoView() {
        // Logged-out users get the login view and no request is sent; a later LoginEvent triggers
        // the load.
        if (UserInfoManager.isLogin()) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
            initData(true)
        } else {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOGIN)
        }
    }

    private fun initRecyclerView() {
        collectAdapter = TemplateAdapter(context, showCollectPicBeanList)
        binding.rcyCollection.adapter = collectAdapter
        binding.rcyCollection.layoutManager = GridLayoutManager(activity, 3)
        // With no animator, notifyDataSetChanged and range inserts redraw at once.
        binding.rcyCollection.itemAnimator = null
    }


    private fun refreshUi() {
        // Runs after every successful load or delete, so a page where every item is filtered out
        // still shows the empty view.
        if (showCollectPicBeanList.size == 0) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
        } else {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        }
    }

    private fun showDeleteDialog(position: Int) {
        deleteDialog.show()

        // Handlers are rebound on each show so confirm deletes the position long-pressed this
        // time, not an earlier one.
        deleteDialog.findViewById<View>(R.id.btnConfirm).setOnClickListener { onDeleteConfirmed(position, it) }
        deleteDialog.findViewById<View>(R.id.btnCancel).setOnClickListener { onDeleteCancelled(it) }
    }

    private fun onDeleteConfirmed(position: Int, view: View) {
        deleteSelectPic(position)
        deleteDialog.dismiss()
    }

    private fun onDeleteCancelled(view: View) {
        deleteDialog.dismiss()
    }

    private fun showOverDialog(position: Int) {
        overDialog.apply {
            show()
            // The layout is set after show and before the lookups below, since both buttons are
            // found in it.
            setContentLayoutRes(R.layout.dialog_template_over)

            findViewById<TextView>(R.id.tv_delete).setOnClickListener { onOverDeleteClicked(position, it) }
            findViewById<TextView>(R.id.tv_again).setOnClickListener { onOverAgainClicked(it) }
        }
    }

    private fun onOverAgainClicked(view: View) {
        overDialog.dismiss()
    }

    private fun onOverDeleteClicked(position: Int, view: View) {
        overDialog.dismiss()
        // The dialog closes at once while the delete runs in a coroutine and reports through a
        // toast.
        deleteSelectPic(position)
    }

    override fun receiveRxEvents(content: Any?) {
        // CollectChangedEvent and LoginEvent reload from page 1. LogoutEvent switches to state 4.
        when (content) {
            is CollectChangedEvent, is LoginEvent -> initData(true)
            is LogoutEvent -> binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOGIN)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are cancelled so none outlives the fragment; accessing these lazy
        // properties creates them if they were never shown.
        deleteDialog.cancel()
        overDialog.cancel()
    }
}
