/*
 * Runs the settings screen: each row opens a confirmation dialog or a policy page, and the version
 * row shows the app's version name. The three dialogs are built lazily on first show, and their
 * confirm buttons do the work: clearing two cache folders, logging out, or starting an account
 * cancel. Account cancel goes through UserViewModel. The result, observed in initView, either
 * clears the account and posts the same LogoutEvent that logout posts, or shows the error message.
 */
package com.galmedor.facefancy.ui.setting

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.image.PolicyNavigator
import app.model.holder.LogoutEvent
import app.toast.ClearCacheToast
import app.ui.toast.ToastUtil
import app.util.CleanupExecutor
import com.common.base.support.AppInfo
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivitySettingBinding
import com.galmedor.facefancy.db.MyDataBase
import com.galmedor.facefancy.dialog.CommonDialog
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.viewmodel.UserViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import common.base.util.rx.RxBus
import kotlinx.coroutines.launch

/**
 * 设置: clear the cache, log out, cancel the account, the privacy policy and user agreement, and
 * the version.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Built by lazy so the builder can refer to the dialog from its own click listeners. Those
     * listeners only run once the dialog exists, so the self-reference is already initialized when
     * it is read.
     */
    private val clearCacheDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_clear_cache)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setOnClickListener(R.id.btnCanelClearCahce) { clearCacheDialog.dismiss() }
            .setOnClickListener(R.id.btnConfirmClearCache) {
                clearCacheDialog.dismiss()
                // The video cache and Glide's image cache, on the cleanup thread.
                CleanupExecutor.enqueue(cacheDir.path, true, "video-cache")
                CleanupExecutor.enqueue(cacheDir.path, true, "image_manager_disk_cache")
                ClearCacheToast(this).show()
            }
            .create()
    }

    private val logoutDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_confirm_logout)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setOnClickListener(R.id.btnCancel) { logoutDialog.dismiss() }
            .setOnClickListener(R.id.btnConfirm) {
                logoutDialog.dismiss()
                // The local logout runs before the event is posted, so listeners such as
                // MineActivity read the signed-out state when they redraw.
                UserInfoManager.accountLogout()
                RxBus.getInstance().post(LogoutEvent())
            }
            .create()
    }

    private val accountCancelDialog: CommonDialog by lazy {
        CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_account_cancel)
            .setThemeResId(R.style.commonDialog)
            .setLocation(CommonDialog.Location.CENTER)
            .setOnClickListener(R.id.btnCancel) { accountCancelDialog.dismiss() }
            .setOnClickListener(R.id.btnConfirm) {
                accountCancelDialog.dismiss()
                // The dialog is dismissed first; the request's outcome arrives later through
                // accountCancelResult.
                cancelAccount()
            }
            .create()
    }

    override fun initView() {
        uMengPageName = "设置"
        binding.ivTitleBackAvr.setOnClickListener { finish() }
        binding.tvVersion.text = AppInfo.getVersionName(this)
        binding.rlClearCache.setOnClickListener { clearCacheDialog.show() }
        binding.rlLogout.setOnClickListener { logoutDialog.show() }
        binding.rlAccountSafe.setOnClickListener { accountCancelDialog.show() }
        binding.rlPrivacyArguments.setOnClickListener { PolicyNavigator.openPrivacyPolicy() }
        binding.rlUserAgreement.setOnClickListener { PolicyNavigator.openUserAgreement() }
        // Observed with this activity as lifecycle owner, so results are delivered only while the
        // screen is started and stop when it is destroyed. A non-null jsonHeader counts as
        // success. Otherwise the apiException message, which may be null, is shown.
        userViewModel.accountCancelResult.observe(this) {
            if (it.jsonHeader != null) {
                UserInfoManager.accountCancel()
                // Cancel posts the same LogoutEvent as logout, so screens that listen for it treat
                // a cancelled account as signed out.
                RxBus.getInstance().post(LogoutEvent())
            } else {
                ToastUtil.show(this, it.apiException?.message)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled with the activity. If there is no
     * Firebase user, or no database row for its uid, it returns without a request or a message,
     * and accountCancelResult never fires.
     */
    private fun cancelAccount() = lifecycleScope.launch {
        // The server backs up and removes the account that the signed-in user's row names.
        val firebaseUser = Firebase.auth.currentUser ?: return@launch
        val user = MyDataBase.instance.userDao().getByFirebaseUid(firebaseUser.uid) ?: return@launch
        userViewModel.cancelAccount(user)
    }
}
