/*
 * Runs HomeActivity against the test server and checks what is shown. It covers the window's
 * system UI flags, the home list's first page, load more and refresh, the error state and retry,
 * the category tabs with their template lists, and the policy URLs stored from the config.
 * homeList digs the first child fragment out of HomePageFragment, and shown reads the adapter's
 * item count, so most waits are on the number of rows.
 */
package com.galmedor.facefancy.ui

import android.view.View
import com.caltanex.pandasdk.core.config.PandaConfig
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.ui.homepage.fragment.HomePageFragment
import com.galmedor.facefancy.ui.homepage.fragment.TemplateListFragment
import com.galmedor.facefancy.ui.videotemplate.TemplateClassifyFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class HomeActivityTest : AppTestBase() {

    private fun homeList(activity: HomeActivity): TemplateListFragment {
        // Assumes the first child fragment of the home page is the template list.
        val home = activity.supportFragmentManager.fragments.first { it is HomePageFragment }
        return home.childFragmentManager.fragments.first() as TemplateListFragment
    }

    /**
     * The count is taken from the adapter, not from the views on screen, so it counts rows whether
     * or not they are laid out.
     */
    private fun shown(list: TemplateListFragment) = list.binding.picRecyclerView.adapter!!.itemCount

    @Test
    fun homeLaysOutUnderTheTransparentStatusBar() {
        val flags = Robolectric.buildActivity(HomeActivity::class.java).setup().get().window.decorView.systemUiVisibility
        // Masking with wanted lets other flags be set as well; only these three must all be
        // present.
        val wanted = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        assertEquals(wanted, flags and wanted)
    }

    @Test
    fun homeListShowsFirstPageAndAppendsNextOnLoadMore() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = homeList(activity)
        waitUntil { shown(list) > 0 }
        // The first page holds 10 templates.
        assertEquals(10, shown(list))
        // State 0 is the state shown once rows have loaded.
        assertEquals(0, list.binding.picMultiStateView.viewState)

        // The reported row count is read before load more, so the later checks cover what happened
        // after both the append and the refresh.
        val told = toldRows(list.binding.picRecyclerView.adapter!!)
        list.binding.smartRefresh.autoLoadMore()
        waitUntil { shown(list) > 10 }
        // Load more appends a second page of 10, and the reported count follows it to 20.
        assertEquals(listOf(20, 20), listOf(shown(list), told[0]))

        // autoRefresh returns whether it started, so it is retried until it is accepted; the
        // refresh then replaces the 20 rows with the first page of 10.
        waitUntil { list.binding.smartRefresh.autoRefresh() }
        waitUntil { shown(list) == 10 }
        assertEquals(10, told[0])
    }

    @Test
    fun failedLoadShowsErrorStateAndRetryReloads() {
        val list = withServerDown {
            homeList(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).also {
                // State 2 is the one entered when the load fails.
                waitUntil { it.binding.picMultiStateView.viewState == 2 }
            }
        }
        assertEquals(View.VISIBLE, list.binding.picMultiStateView.getView(2)!!.visibility)

        // Clicking the error view retries the load, which, with the server back up, fills the list
        // and returns to state 0.
        list.binding.picMultiStateView.getView(2)!!.performClick()
        waitUntil { shown(list) > 0 }
        assertEquals(0, list.binding.picMultiStateView.viewState)
    }

    @Test
    fun categoryTabsShowEachCategorysTemplates() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Tab 1 opens the category page.
        activity.binding.llTabs.getChildAt(1).performClick()
        idle()
        val classify = activity.supportFragmentManager.fragments.first { it is TemplateClassifyFragment }
            as TemplateClassifyFragment
        waitUntil { classify.binding.viewPager.adapter != null }
        val pages = classify.binding.viewPager.adapter!!
        // Page titles come from the server's categories, in order.
        assertEquals(listOf("Home", "Portrait", "Travel", "Fun"), (0 until pages.count).map { pages.getPageTitle(it) })

        classify.binding.viewPager.currentItem = 1
        idle()
        val portrait = classify.childFragmentManager.fragments
            .first { it.arguments?.getString("tid") == "2" } as TemplateListFragment
        waitUntil { shown(portrait) > 0 }
        // The Portrait category has 6 templates.
        assertEquals(6, shown(portrait))
    }

    @Test
    fun configFetchStoresDecryptedPolicyUrls() {
        // Both URLs are waited for, because the config is fetched in the background when the app
        // starts.
        waitUntil { PandaConfig.getInstance().run { privacyUrl.isNotEmpty() && userAgreementUrl.isNotEmpty() } }
        // Each stored URL is the test server's base plus a fixed page path, after being decrypted
        // from the config reply.
        assertEquals(server.baseUrl() + "pages/privacy.html", PandaConfig.getInstance().privacyUrl)
        assertEquals(server.baseUrl() + "pages/agreement.html", PandaConfig.getInstance().userAgreementUrl)
    }
}
