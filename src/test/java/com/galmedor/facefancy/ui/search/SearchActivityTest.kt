/*
 * Tests the search screen against the server's templates: hot words reached from the home search
 * box, keyword search with load-more, the no-match and blank cases, and a search history kept
 * across restarts. The search helper types a keyword, fires the search editor action and waits for
 * the multi-state view to leave state 3 before any assertion. A filled result then shows state 0,
 * and no match shows state 2.
 */
package com.galmedor.facefancy.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.search.adapter.SearchHistoryAdapter
import com.galmedor.facefancy.AppTestBase
import com.galmedor.facefancy.R
import com.galmedor.facefancy.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SearchActivityTest : AppTestBase() {

    private fun start() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    private fun shown(activity: SearchActivity) = activity.binding.rcySearchResult.adapter!!.itemCount

    private fun search(activity: SearchActivity, keyword: String) {
        activity.binding.etSearch.setText(keyword)
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { activity.binding.multiStateView.viewState != 3 }
    }

    @Test
    fun homeSearchBoxOpensSearchWhereATappedHotWordIsSearched() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.flSearch).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val words = activity.binding.rcvHotWord
        waitUntil { words.childCount > 0 }
        // The server offers six hot words; tapping Beach searches for it, hides the hot-word block
        // and shows its two matches.
        assertEquals(6, words.childCount)
        assertEquals(View.VISIBLE, activity.binding.rlHotSearchContainer.visibility)

        (0 until words.childCount).map { words.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvHotWord).text == "Beach" }.performClick()
        waitUntil { activity.binding.multiStateView.viewState == 0 }
        assertEquals("Beach", activity.binding.etSearch.text.toString())
        assertEquals(2, shown(activity))
        assertEquals(View.GONE, activity.binding.rlHotSearchContainer.visibility)
    }

    @Test
    fun searchShowsMatchingTemplatesAndNextPageOnLoadMore() {
        val activity = start()
        search(activity, "portrait")
        assertEquals(0, activity.binding.multiStateView.viewState)
        // The first page for portrait holds ten results; load-more adds an eleventh, and told[0]
        // must then count eleven.
        assertEquals(10, shown(activity))

        val told = toldRows(activity.binding.rcySearchResult.adapter!!)
        activity.binding.smartRefresh.autoLoadMore()
        waitUntil { shown(activity) > 10 }
        assertEquals(listOf(11, 11), listOf(shown(activity), told[0]))
    }

    @Test
    fun searchWithoutMatchShowsEmptyState() {
        val activity = start()
        search(activity, "nomatch")
        assertEquals(2, activity.binding.multiStateView.viewState)
        assertEquals(View.VISIBLE, activity.binding.multiStateView.getView(2)!!.visibility)
    }

    @Test
    fun blankKeywordOnlyShowsTheTip() {
        val activity = start()
        // Blank text is not searched: a toast with search_tip_1 appears and the multi-state view
        // stays gone.
        activity.binding.etSearch.setText("  ")
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.search_tip_1), R.id.toast_tv))
        assertEquals(View.GONE, activity.binding.multiStateView.visibility)
    }

    @Test
    fun historyKeepsFifteenNewestFirstAcrossRestartAndATapSearchesAgain() {
        // Sixteen searches on one screen, then a new screen: its history holds the newest fifteen,
        // word16 first and word1 dropped, so the history outlives the activity.
        val first = start()
        (1..16).forEach { search(first, "word$it") }

        val activity = start()
        val history = activity.binding.rcvSearchHistory
        assertEquals((16 downTo 2).map { "word$it" }, (history.adapter as SearchHistoryAdapter).historyList)
        waitUntil { history.childCount > 0 }
        // The first history row is word16; tapping it searches again, which has no match and ends
        // in state 2.
        history.getChildAt(0).performClick()
        waitUntil { activity.binding.multiStateView.viewState == 2 }
        assertEquals("word16", activity.binding.etSearch.text.toString())
    }
}
