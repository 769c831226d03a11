/*
 * Shows the signed-in user's generated videos in a three-column grid. The list is loaded through
 * MyWorkViewModel and bound by bindListState to a multi-state view with refresh and load-more.
 * Tapping a finished item opens its details. Tapping an item with status "3" first fetches its
 * template, and the reply picks either a delete-or-retry dialog or a template-ended dialog.
 * deletePosition is the state shared between touch handlers and observers: a tap or long-press
 * sets it, and the later detail and delete callbacks read it. Login, logout, the DELETE_FACE bus
 * event and merge-queue changes each reload or reset the list.
 */
package com.galmedor.facefancy.ui.mine.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.model.holder.LogoutEvent
import app.model.holder.LoginEvent
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseFragment
import com.galmedor.facefancy.databinding.FragmentSaveBinding
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import app.image.bindListState
import app.ui.toast.ToastUtil
import com.galmedor.facefancy.livedatabus.LiveDataBus
import com.galmedor.facefancy.livedatabus.LiveDataConstant
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.manager.VideoMergeManager
import com.galmedor.facefancy.net.bean.FaceFancyTemplate
import com.galmedor.facefancy.net.bean.VideoMergerUIState
import com.galmedor.facefancy.ui.mine.activity.MyWorkDetailsActivity
import com.galmedor.facefancy.ui.videotemplate.VideoTemplateDetailActivity
import app.mywork.adapter.MyWorkAdapter
import com.galmedor.facefancy.viewmodel.MyWorkViewModel
import com.galmedor.facefancy.viewmodel.TemplateViewModel
import com.talbelia.fastdev.widget.multview.MultiStateView
import video.dialog.CustomDialog

class WorksListFragment : BaseFragment<FragmentSaveBinding>() {

    companion object {
        private val TAG: String = WorksListFragment::class.java.simpleName
        fun newInstance(): WorksListFragment {
            val args = Bundle()
            val fragment = WorksListFragment()
            fragment.arguments = args
            return fragment
        }

        fun getTag(): String = WorksListFragment.TAG
    }

    private val myWorkViewModel: MyWorkViewModel by viewModels()
    private val detailViewModel: TemplateViewModel by viewModels()
    private val adapter: MyWorkAdapter = MyWorkAdapter()
    /**
     * Both dialogs are built on first use from the fragment's context and reused across shows, so
     * each show must set its own layout and listeners again.
     */
    private val deleteDialog: CustomDialog by lazy { CustomDialog(context) }
    private val commonDialog: CustomDialog by lazy { CustomDialog(context) }
    /**
     * Row index recorded when the user taps or long-presses, read later by the asynchronous detail
     * and delete callbacks.
     */
    private var deletePosition = 0
    /**
     * Last merge-queue state acted on, kept so that repeated emissions of the same state do not
     * reload the list again.
     */
    private var videoMergerUIState: VideoMergerUIState? = null

    private fun addViewModelObservers() {
        // 用戶生成視頻數據加載回調
        myWorkViewModel.userVideoUiState.observe(viewLifecycleOwner) {
            bindListState(it, adapter, mBinding.multiStateView, mBinding.smartRefresh)
        }
        // The message is toasted on success and on failure alike. Only success removes a row, and
        // it removes the one at deletePosition, so that index must still match the deleted work.
        myWorkViewModel.deleteVideoUiState.observe(viewLifecycleOwner) {
            ToastUtil.showShort(context, it.errorMsg)
            if (it.isSuccess) {
                adapter.data.removeAt(deletePosition)
                adapter.notifyDataSetChanged()
            }
        }
        // 模板信息詳情回調
        detailViewModel.videoDetailInfoResult.observe(viewLifecycleOwner) {
            // A missing template or an empty video_url is treated as an ended template, which
            // leaves only deletion. Otherwise the template is passed on so "again" can reopen it.
            if (it == null || it.video_url.isNullOrEmpty()) {
                showOverDialog(deletePosition)
            } else {
                showDeleteDialog(deletePosition, it)
            }
        }
    }

    private fun initEvent() {
        mBinding.smartRefresh.setOnLoadMoreListener { myWorkViewModel.loadUserVideos(false) }
        mBinding.smartRefresh.setOnRefreshListener { myWorkViewModel.loadUserVideos(true) }

        // 點擊重新加載
        mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.let {
            it.setOnClickListener {
                myWorkViewModel.loadUserVideos(true)
            }
        }

        // 去登陸
        mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_LOGIN)?.let {
            it.setOnClickListener {
                val dialog = FirebaseLoginDialog()
                dialog.showDialog(requireActivity().supportFragmentManager, "FirebaseLoginDialog")
            }
        }

        // Status "2" opens the work; status "3" records the row and asks for its template, whose
        // answer arrives in the videoDetailInfoResult observer. Any other status does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val status = adapter.data[position].status
            if (status == "2") {
                MyWorkDetailsActivity.start(context, adapter.data[position])
            } else if (status == "3") {
                deletePosition = position
                detailViewModel.getVideoTemplateDetailById(adapter.data[position].tem_id)
            }
        }

        // A long-press on any status asks to delete by the work's id. Returning true marks the
        // long-press as handled.
        adapter.setOnItemLongClickListener { _, _, position ->
            val id = adapter.data[position].id
            deletePosition = position
            showDeleteDialog(id)
            true
        }

        // 視頻排隊狀態變化 回調
        VideoMergeManager.queryMergeVideoResult.observe(viewLifecycleOwner) {
            // A reload happens only when status or startTime differs from the last handled state.
            // Matching emissions return early and leave the stored state unchanged.
            if (it.status == videoMergerUIState?.status && it.startTime == videoMergerUIState?.startTime) return@observe
            myWorkViewModel.loadUserVideos(true)
            videoMergerUIState = it
        }
    }

    private fun initLoginInfoView() {
        // Logged in: show loading and fetch page one. Logged out: show the login prompt without
        // any request.
        if (UserInfoManager.isLogin()) {
            mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
            myWorkViewModel.loadUserVideos(true)
        } else {
            // 顯示空未登陸布局
            mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOGIN
        }
    }

    override fun initView() {
        // 配置適配器
        mBinding.rcySaved.layoutManager = GridLayoutManager(context, 3)
        mBinding.rcySaved.adapter = adapter

        // Observers and listeners are attached before initLoginInfoView starts the first load, so
        // its results and states have a receiver.
        addViewModelObservers()
        observeLiveDataBus()
        initEvent()
        initLoginInfoView()
    }

    private fun observeLiveDataBus() {
        // Observed for the view's lifetime, as initView runs again for each new view.
        LiveDataBus.get().with(LiveDataConstant.DELETE_FACE).observe(viewLifecycleOwner) {
            myWorkViewModel.loadUserVideos(true)
        }
    }

    /**
     * 刪除/再來一波dialog
     * */
    private fun showDeleteDialog(position: Int, content: FaceFancyTemplate) {
        // 删除or再來一波
        deleteDialog.show()
        // 設置彈框佈局
        deleteDialog.setContentLayoutRes(R.layout.dialog_delete_work)
        // The dialog is shown before its layout is set, and the views are looked up only after
        // setContentLayoutRes. On every show the listeners are attached to the freshly inflated
        // views.
        deleteDialog.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            deleteDialog.dismiss()
            // Deletes the work at the position passed in, not one taken from the template content.
            myWorkViewModel.deleteUserVideo(adapter.data[position].id)
        }
        deleteDialog.findViewById<TextView>(R.id.tv_again).setOnClickListener {
            deleteDialog.dismiss()
            context?.let { ctx -> VideoTemplateDetailActivity.start(ctx, content) }
        }
    }

    /**
     * 確認刪除作品dialog
     * */
    private fun showDeleteDialog(workId: String) {
        // Uses the same layout as the delete-or-retry dialog, but relabels tv_again as confirm and
        // tv_delete as cancel. That swap also swaps which button deletes.
        commonDialog.show()
        commonDialog.setContentLayoutRes(R.layout.dialog_delete_work)
        commonDialog.setCancelable(true)
        commonDialog.setWidthRatio(0.85f)
        commonDialog.findViewById<TextView>(R.id.tv1).text = getString(R.string.confirm_delete_tip)
        commonDialog.findViewById<TextView>(R.id.tv_again).let {
            it.text = getString(R.string.confirm)
            it.setOnClickListener {
                commonDialog.dismiss()
                myWorkViewModel.deleteUserVideo(workId)
            }
        }

        commonDialog.findViewById<TextView>(R.id.tv_delete).let {
            it.text = getString(R.string.cancel)
            it.setOnClickListener {
                commonDialog.dismiss()
            }
        }
    }

    /**
     * 由於模板完結了，無法再來一波
     * */
    private fun showOverDialog(failPosition: Int) {
        // Shares deleteDialog with showDeleteDialog and replaces its layout with the
        // template-ended one. Only tv_delete deletes here; tv_again just closes.
        deleteDialog.show()
        deleteDialog.setContentLayoutRes(R.layout.dialog_template_over)
        deleteDialog.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            deleteDialog.dismiss()
            myWorkViewModel.deleteUserVideo(adapter.data[failPosition].id)
        }
        deleteDialog.findViewById<TextView>(R.id.tv_again).setOnClickListener {
            deleteDialog.dismiss()
        }
    }

    /**
     * @param any 接收到的消息
     */
    override fun receiveRxEvents(any: Any?) {
        // Login refreshes from page one. Logout only empties the adapter and shows the login
        // prompt, with no request.
        if (any is LoginEvent) {
            myWorkViewModel.loadUserVideos(true)
        } else if (any is LogoutEvent) {
            // 狀態更改為未登陸，更新此頁面狀態和清空列表數據
            adapter.setList(emptyList())
            mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOGIN
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy properties here creates a dialog that was never shown before cancelling
        // it.
        deleteDialog.cancel()
        commonDialog.cancel()
    }
}
