package com.galmedor.facefancy.ui

import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivityHomeBinding

/**
 * The home screen: hosts the app's main pages.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    override fun initView() {
        uMengPageName = "首页"
    }
}
