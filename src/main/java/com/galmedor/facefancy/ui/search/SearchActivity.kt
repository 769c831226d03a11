/*
 * Drives a search screen with a text field, a hot-keyword list, a search history kept as JSON
 * through PandaConfig, and a paged two-column result grid. A search can start from the keyboard's
 * search action, a history chip or a hot word, and each path ends in startSearch. startSearch
 * hides history and hot words, asks SearchViewModel for one page, and then either replaces the
 * results (page 1) or appends to them (later pages). nextPage and lastSearchSuccessKeyWord are
 * shared between startSearch and the load-more listener, so load-more continues the last
 * successful first-page search. History is reloaded from storage whenever the input becomes empty,
 * and it is written back after each successful first-page search.
 */
package com.galmedor.facefancy.ui.search

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talbelia.fastdev.widget.multview.MultiStateView
import com.caltanex.pandasdk.core.config.PandaConfig
import com.galmedor.facefancy.R
import com.galmedor.facefancy.adapter.ModelAdapter
import com.galmedor.facefancy.base.BaseActivity
import com.galmedor.facefancy.databinding.ActivitySearchBinding
import com.galmedor.facefancy.net.bean.HotKeyWord
import com.galmedor.facefancy.ui.homepage.fragment.ItemInternal
import com.galmedor.facefancy.viewmodel.SearchViewModel
import com.galmedor.facefancy.widget.CustomStaggeredGridLayoutManager
import app.image.dpToPx
import app.search.adapter.HotWordAdapter
import app.search.adapter.SearchHistoryAdapter
import app.util.StatusBarUtil
import app.util.StringUtils
import app.ui.toast.ToastUtil
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Page requested by the next load-more: set to 2 after a non-empty first page, then raised by
     * one after each non-empty later page.
     */
    private var nextPage = 0
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private lateinit var searchHotWordAdapter: HotWordAdapter
    private lateinit var searchResultAdapter: ModelAdapter

    /**
     * Stays empty until getHotWords receives non-empty data; refreshHotWordsUI reads it to decide
     * whether the hot-word container shows.
     */
    private var hotWords: List<HotKeyWord> = mutableListOf()
    /**
     * Newest entry first; the history adapter holds this same instance, so callers change it in
     * place and then notify rather than reassigning it.
     */
    private val searchHistory = arrayListOf<String>()
    /**
     * Keyword of the last page-1 search that returned no error message, even if that search found
     * no items; load-more searches with it again.
     */
    private var lastSearchSuccessKeyWord = ""

    /**
     * Handed to ModelAdapter as its backing list: page 1 clears and refills it, later pages
     * append.
     */
    private val searchResults = arrayListOf<ItemInternal>()

    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * 添加搜索记录
     * @param keyWord String
     */
    private fun addSearchHistory(keyWord: String) {
        // Caps history at 15: with 15 entries the oldest, which is last, is dropped before the new
        // one goes in front. Repeated keywords are not merged, so searching the same word twice
        // stores it twice.
        if (searchHistory.size >= 15) {
            searchHistory.removeLast()
        }
        searchHistory.add(0, keyWord)
        searchHistoryAdapter.notifyDataSetChanged()
        // Persisting after each addition matters because refreshSearchHistoryUI rebuilds the list
        // from storage, not from memory.
        saveSearchHistory()
    }

    /**
     * 获取热词列表
     */
    private fun getHotWords() = lifecycleScope.launch {
        val response = searchViewModel.getHotWords()
        // A null or empty response leaves hotWords and the container's visibility untouched.
        if (!response.data.isNullOrEmpty()) {
            binding.rlHotSearchContainer.visibility = View.VISIBLE
            hotWords = response.data!!
            searchHotWordAdapter.hotWords = hotWords
        }
    }

    /**
     * 获取搜索历史
     */
    private fun getSearchHistory(): ArrayList<String> {
        val temp = arrayListOf<String>()
        try {
            val strJson = PandaConfig.getInstance().userSearchHistory
            // The TypeToken supplies Gson with the generic list type; malformed JSON or any other
            // failure is caught, so the method then returns an empty list.
            val type = object : TypeToken<List<String?>?>() {}.type
            temp.addAll(Gson().fromJson<ArrayList<String>>(strJson, type))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return temp
    }

    private fun initEditText() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An emptied field returns to the idle screen: results are hidden, the hot-word
                // container is shown without checking hotWords, and history is reloaded.
                if (s.isEmpty()) {
                    binding.ivDeleteInput.visibility = View.GONE
                    binding.multiStateView.visibility = View.GONE
                    binding.rlHotSearchContainer.visibility = View.VISIBLE
                    refreshSearchHistoryUI()
                } else {
                    binding.ivDeleteInput.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Strips characters up to and including space from both ends; a keyboard search
                // always restarts at page 1.
                val keyword = binding.etSearch.text.toString().trim { it <= ' ' }
                startSearch(1, keyword)
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.ivDeleteInput.setOnClickListener {
            binding.etSearch.setText("")
            // Forgetting the keyword stops a later load-more from repeating the cleared search.
            lastSearchSuccessKeyWord = ""
            // setText("") above already triggers onTextChanged, which reloads history; this call
            // then hides the hot-word container again if no hot words were loaded.
            refreshHotWordsUI()
        }
    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 搜索历史
     */
    private fun initSearchHistoryView() {
        // Shown first; refreshSearchHistoryUI below hides it again when storage holds no history.
        binding.clSearchHistory.visibility = View.VISIBLE
        searchHistoryAdapter = SearchHistoryAdapter()
        // Shares the searchHistory instance, which is why refreshSearchHistoryUI clears and
        // refills that list instead of assigning a new one.
        searchHistoryAdapter.historyList = searchHistory
        searchHistoryAdapter.listener = object : SearchHistoryAdapter.HistoryClickListener {
            override fun onItemClick(v: View, hotWord: String) {
                binding.etSearch.setText(hotWord)
                startSearch(1, hotWord)
            }
        }

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //设置主轴排列方式，同一行排列
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        // 7dp on every side of each chip gives 14dp between neighbouring chips and 7dp at the
        // outer edges.
        binding.rcvSearchHistory.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dpToPx( 7)
                outRect.bottom = dpToPx( 7)
                outRect.right = dpToPx(7)
                outRect.left = dpToPx( 7)
            }
        })
        binding.rcvSearchHistory.layoutManager = flexboxLayoutManager
        binding.rcvSearchHistory.adapter = searchHistoryAdapter
        refreshSearchHistoryUI()
        binding.ivClearSearchHistory.setOnClickListener {
            // Clears memory, the adapter and storage together, but leaves the history container
            // visible until the next refresh.
            searchHistory.clear()
            searchHistoryAdapter.notifyDataSetChanged()
            PandaConfig.getInstance().setUserSearchHistory("")
        }
    }

    private fun initSearchHotWordRcy() {
        searchHotWordAdapter = HotWordAdapter()
        searchHotWordAdapter.listener = object : HotWordAdapter.HotWordClickListener {
            override fun onKeywordClick(v: View, hotWord: String) {
                binding.etSearch.setText(hotWord)
                startSearch(1, hotWord)
            }
        }

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //设置主轴排列方式，同一行排列
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        // Same 7dp spacing as the history chips, giving 14dp between hot-word chips.
        binding.rcvHotWord.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dpToPx(7)
                outRect.bottom = dpToPx(7)
                outRect.right = dpToPx(7)
                outRect.left = dpToPx(7)
            }
        })
        binding.rcvHotWord.layoutManager = flexboxLayoutManager
        binding.rcvHotWord.adapter = searchHotWordAdapter
    }

    private fun initSearchResultRcy() {
        // Pull-to-refresh is disabled, so paging beyond page 1 happens through the load-more
        // listener.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setOnLoadMoreListener {
            // Load-more reuses the last successful keyword with nextPage; after the input is
            // cleared that keyword is empty and startSearch shows the toast instead.
            startSearch(nextPage, lastSearchSuccessKeyWord)
        }
        // The adapter receives the searchResults list itself, so startSearch mutates that list and
        // then calls the matching notify method.
        searchResultAdapter = ModelAdapter(this, searchResults)

        // Two columns laid out vertically.
        binding.rcySearchResult.layoutManager = CustomStaggeredGridLayoutManager(2, GridLayoutManager.VERTICAL)
        binding.rcySearchResult.adapter = searchResultAdapter
    }

    private fun refreshHotWordsUI() {
        if (hotWords.isNotEmpty()) {
            binding.rlHotSearchContainer.visibility = View.VISIBLE
        } else {
            binding.rlHotSearchContainer.visibility = View.GONE
        }
    }

    private fun refreshSearchHistoryUI() {
        // Rebuilds the list from storage in place; nothing unsaved is lost, because
        // addSearchHistory saves after each addition.
        searchHistory.clear()
        val temp = getSearchHistory()
        searchHistory.addAll(temp)
        if (searchHistory.isEmpty()) {
            binding.clSearchHistory.visibility = View.GONE
        } else {
            binding.clSearchHistory.visibility = View.VISIBLE
            searchHistoryAdapter.notifyDataSetChanged()
        }
    }

    private fun saveSearchHistory() {
        PandaConfig.getInstance().setUserSearchHistory(Gson().toJson(searchHistory))
    }

    private fun startSearch(page: Int, keyWord: String) {
        // A keyword that StringUtils.isEmpty rejects only shows a toast and changes no state; this
        // is also how load-more ends after the input is cleared.
        if (StringUtils.isEmpty(keyWord)) {
            ToastUtil.showShort(this, getString(R.string.search_tip_1))
            return
        }
        binding.clSearchHistory.visibility = View.GONE
        binding.rlHotSearchContainer.visibility = View.GONE
        // The full-screen loading state appears only for page 1; later pages rely on the
        // smartRefresh load-more footer.
        if (page == 1) {
            binding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
        }
        binding.multiStateView.visibility = View.VISIBLE

        lifecycleScope.launch {
            val response = searchViewModel.searchModel(keyWord, page.toString())
            // Any non-empty errorMsg ends a pending load-more and switches to the empty state,
            // even when earlier pages were already on screen.
            if (!response.errorMsg.isNullOrEmpty()) {
                binding.smartRefresh.finishLoadMore()
                binding.multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                return@launch
            }
            // The keyword is recorded and added to history even when page 1 returns no items. For
            // example, a search returning 10 items sets nextPage to 2, replaces the results and
            // shows the content state.
            if (page == 1) {
                lastSearchSuccessKeyWord = keyWord
                addSearchHistory(keyWord)
                if (null != response.data && response.data?.isNotEmpty() == true) {
                    nextPage = page + 1
                    searchResults.clear()
                    response.data?.forEach {
                        // Type "1" maps to IMG; any other value, including null, maps to VIDEO.
                        searchResults.add(ItemInternal(if (it.type == "1") ItemInternal.Type.IMG else ItemInternal.Type.VIDEO, it))
                    }
                    binding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                    searchResultAdapter.notifyDataSetChanged()
                } else {
                    binding.multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                }
            } else if (page > 1) {
                binding.smartRefresh.finishLoadMore()
                // The content state is set even for an empty page, so results already shown stay
                // visible.
                binding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                if (null != response.data && response.data?.isNotEmpty() == true) {
                    // nextPage only grows when a page returns items, so an empty page is requested
                    // again on the next load-more.
                    nextPage++
                    val oldSize = searchResults.size
                    response.data?.forEach {
                        searchResults.add(ItemInternal(if (it.type == "1") ItemInternal.Type.IMG else ItemInternal.Type.VIDEO, it))
                    }
                    // Only the new range is announced: with 10 existing items and 8 arriving, this
                    // calls notifyItemRangeInserted(10, 8).
                    searchResultAdapter.notifyItemRangeInserted(oldSize, searchResults.size - oldSize)
                }
            }
        }
    }

    /**
     * Adapters are created before getHotWords and refreshSearchHistoryUI use them, and the hot
     * words load asynchronously last.
     */
    override fun initView() {
        uMengPageName = "搜索页"
        initEditText()
        initSearchHotWordRcy()
        initSearchHistoryView()
        initSearchResultRcy()
        initEvents()
        getHotWords()
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        StatusBarUtil.setStatusBarLight(false, this)
    }
}
