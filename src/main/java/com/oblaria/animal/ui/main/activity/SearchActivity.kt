package com.oblaria.animal.ui.main.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.animal.R
import com.oblaria.animal.databinding.ActivitySearchBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.adapter.SearchResultAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import ui.click.SearchEditorActionListener
import ui.click.searchResults
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper as DimenUtils
import history.SearchHistoryStore
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Search screen that shows stored history as tappable labels until a search returns, then swaps
 * the history panel for the result list.
 */
class SearchActivity : BaseActivity(), KoinComponent {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun getKoin(): org.koin.core.Koin {
            return com.bumptech.glide.KoinViewUtils.getKoin()
    }

    lateinit var binding: ActivitySearchBinding

    // Initialize ViewModel using Kotlin's 'by viewModels()'

    val viewModel = viewModels<KnowledgeViewModel>()

    lateinit var mAdapter: SearchResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            // Top padding is the status bar height plus 10dp so the content starts below the
            // status bar; the other three sides keep their padding.
            root.setPadding(
                root.paddingLeft,
                QMUIStatusBarHelper.getStatusbarHeight(this@SearchActivity) + DimenUtils.dpToPx(10),
                root.paddingRight,
                root.paddingBottom
            )
            com.bumptech.glide.KoinViewUtils.setOnClick(ivBack) {
                finish()
            }
            rcvView.layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            val space = DividerBuilder(this@SearchActivity)
            space.asSpace()
            space.size(DimenUtils.dpToPx(16))
            rcvView.addItemDecoration(space.build())
            // Initialize the adapter
            mAdapter = SearchResultAdapter()
            rcvView.adapter = mAdapter
            root.postDelayed(
                {
                    // Show the keyboard once the layout is ready
                    toggleKeyboard(true)
                },
                500
            )
            // Add click listeners for search button
            com.bumptech.glide.KoinViewUtils.setOnClick(tvSearch) {
                val query = etKeyword.text.toString().trim()
                if (query.isNotEmpty()) {
                    search(query, true)
                }
            }
            // Clear the search history
            com.bumptech.glide.KoinViewUtils.setOnClick(ivDel, ui.click.SearchClickHandler(this@SearchActivity, 1))

            val listener =
                TextView.OnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val query = etKeyword.text.toString().trim()
                        if (query.isNotEmpty()) {
                            // Start the search
                            search(query, true)
                            // Consumes the action only for a non-empty query; otherwise false lets
                            // the default editor handling run.
                            return@OnEditorActionListener true
                        }
                    }
                    false
                }
            etKeyword.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
            // Add text change listener for custom search logic
            etKeyword.addTextChangedListener { editable ->
                val query = editable.toString().trim()
                // Clearing the text goes back to the history view and hides the results list.
                if (query.isEmpty()) {
                    refreshHistory()
                }
            }
            mAdapter.setOnItemClickListener { _, _, _ ->
                toggleKeyboard(false)
            }
            refreshHistory()
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    /**
     * The first back press leaves the results for the history view; only from the history view
     * does it hide the keyboard and run the default back handling.
     */
    override fun handleBackPressed() {
        if (binding.rcvView.isVisible) {
            com.bumptech.glide.KoinViewUtils.setGone(binding.rcvView)
            com.bumptech.glide.KoinViewUtils.setVisible(binding.llHistory)
        } else {
            toggleKeyboard(false)
            super.handleBackPressed()
        }
    }

    /**
     * History is one comma-joined string, and blank pieces are dropped, e.g. ",cat,,dog" gives
     * [cat, dog]. A keyword that contains a comma comes back as several entries.
     */
    fun loadHistory(): ArrayList<String> {
        val strings = (SearchHistoryStore.read() as String).split(",")
        val list = ArrayList<String>()
        for (string in strings) {
            if (string.isNotBlank()) list.add(string)
        }
        return list
    }

    fun refreshHistory() {
        val historyFirst: List<String>

        // Shows at most the last 10 entries, which are the newest because search appends at the
        // end, e.g. 13 stored gives entries 3 to 12.
        if (loadHistory().size > 10) {
            historyFirst = loadHistory().subList(loadHistory().size - 10, loadHistory().size)
        } else {
            historyFirst = loadHistory()
        }

        // Hidden on every refresh, including the one inside search; the search observer shows the
        // list again when a result arrives.
        binding.rcvView.visibility = View.GONE

        // With no history the panel is hidden and the old labels are left in place.
        if (loadHistory().isEmpty()) {
            binding.llHistory.visibility = View.GONE
            return
        } else {
            binding.llHistory.visibility = View.VISIBLE
        }
        binding.flLabel.removeAllViews()
        if (historyFirst.isNotEmpty()) {
            for (s in historyFirst) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_label, null)
                val tvLabel = itemView.findViewById<TextView>(R.id.tvLabel)
                tvLabel.text = s
                com.bumptech.glide.KoinViewUtils.setOnClick(tvLabel) {
                    search(s, true)
                }
                binding.flLabel.addView(itemView)
            }
        }
    }

    fun search(keyword: String, addHistory: Boolean) {
        if (addHistory) {
            // Repeated keywords are appended again, so the history can hold duplicates.
            val s = SearchHistoryStore.read() as String
            if (s.isEmpty()) SearchHistoryStore.write(keyword)
            else SearchHistoryStore.write("$s,$keyword")
            refreshHistory()
        }
        lifecycleScope.launch {
            // Each call adds another observer bound to this activity's lifecycle. Each result
            // replaces the adapter data.
            searchResults(this@SearchActivity, keyword)
        }

    }

    fun toggleKeyboard(getFocus: Boolean) {
        // Focus is requested in both cases, so hiding the keyboard still leaves etKeyword focused,
        // and currentFocus is normally etKeyword here.
        binding.etKeyword.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (getFocus) {
            imm.showSoftInput(binding.etKeyword, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }
}
