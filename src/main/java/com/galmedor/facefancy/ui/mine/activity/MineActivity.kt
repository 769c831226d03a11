/*
 * Shows the user's header above two paged tabs, works and collection. The header shows either
 * name, id and avatar, or a login prompt. initView wires the buttons and the pager, and draws the
 * header once. showUserInfo is the only place the header is drawn. receiveRxEvents calls it again
 * on a LoginEvent or LogoutEvent, such as the LogoutEvent that SettingActivity posts after a
 * logout or an account cancel.
 */
package com.galmedor.facefancy.ui.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.image.startActivityTo
import app.model.holder.LogoutEvent
import app.model.holder.LoginEvent
import com.bumptech.glide.Glide
import com.caltanex.pandasdk.core.user.PandaUser
import com.galmedor.facefancy.R
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.FragmentMineBinding
import com.galmedor.facefancy.dialog.FirebaseLoginDialog
import com.galmedor.facefancy.manager.UserInfoManager
import com.galmedor.facefancy.ui.mine.fragment.CollectFragment
import com.galmedor.facefancy.ui.mine.fragment.WorksListFragment
import com.galmedor.facefancy.ui.setting.SettingActivity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

/**
 * 我的: the user's header (or the login tip), my works and my collection.
 */
class MineActivity : BaseActivity<FragmentMineBinding>() {

    override fun initView() {
        uMengPageName = "我的"
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSetting.setOnClickListener { startActivityTo(SettingActivity::class.java) }
        // Tapping the id line opens the login dialog only while signed out. Once signed in, the
        // same line shows the id label and a tap does nothing.
        binding.tvUserIdOrLoginTip.setOnClickListener {
            if (!UserInfoManager.isLogin()) {
                FirebaseLoginDialog().showDialog(supportFragmentManager, "FirebaseLoginDialog")
            }
        }
        // The fragment list and the title list are matched by index, so a new tab needs an entry
        // in both at the same position.
        val fragments = listOf<Fragment>(WorksListFragment.newInstance(), CollectFragment.newInstance())
        val titles = listOf(getString(R.string.my_works), getString(R.string.my_collection))
        binding.viewPagerMine.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        binding.slidingTab.setViewPager(binding.viewPagerMine)
        showUserInfo()
    }

    /**
     * The signed-in layout needs both the app's login flag and a current Firebase user. If either
     * is missing, the signed-out layout is shown, so a set flag without a Firebase user still
     * shows the login tip.
     */
    private fun showUserInfo() {
        val user = Firebase.auth.currentUser
        if (UserInfoManager.isLogin() && user != null) {
            // A null or empty display name falls back to the guest name string.
            binding.tvUserName.text = user.displayName.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.guest_name)
            binding.tvUserIdOrLoginTip.text = getString(R.string.user_id_label)
            // The id shown comes from PandaUser, not from the Firebase user.
            binding.tvUserId.text = PandaUser.getInstance().uid
            binding.tvUserName.visibility = View.VISIBLE
            binding.tvUserId.visibility = View.VISIBLE
            Glide.with(this).load(user.photoUrl).placeholder(R.drawable.ic_avatar).into(binding.ivAvatar)
        } else {
            binding.tvUserIdOrLoginTip.text = getString(R.string.mine_login_tip)
            binding.tvUserName.visibility = View.GONE
            binding.tvUserId.visibility = View.GONE
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar)
        }
    }

    override fun receiveRxEvents(any: Any?) {
        // A sign-in (LoginEvent) or a sign-out (LogoutEvent) changes the header.
        if (any is LoginEvent || any is LogoutEvent) showUserInfo()
    }
}
