/*
 * Runs a search screen with a keyword field, a panel of past keywords shown as tappable labels,
 * and a results list that replaces the panel. The search button, the editor action and a label tap
 * all lead to search, which can append the keyword to the comma-separated string in
 * SearchHistoryStore, rebuild the labels, and then run loadSearchResults in lifecycleScope.
 * refreshHistory and handleBackPressed switch between the two views: refreshing always hides the
 * results, and back first returns from results to history before leaving the screen. binding is
 * set in onCreate, so every other method depends on onCreate having run.
 */
package com.oblaria.animal.ui.main.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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
import ui.click.loadSearchResults
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import history.SearchHistoryStore
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class SearchActivity : BaseActivity(), KoinComponent {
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
            // The top padding is the status bar height plus 10dp, so the search bar sits below the
            // status bar.
            root.setPadding(
                root.paddingLeft,
                QMUIStatusBarHelper.getStatusbarHeight(this@SearchActivity) + QMUIDisplayHelper.dpToPx(10),
                root.paddingRight,
                root.paddingBottom
            )
            com.bumptech.glide.KoinViewUtils.setOnClick(ivBack) {
                finish()
            }
            rcvView.layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
            val space = DividerBuilder(this@SearchActivity)
            space.asSpace()
            space.size(QMUIDisplayHelper.dpToPx(16))
            rcvView.addItemDecoration(space.build())
            // Initialize the adapter
            mAdapter = SearchResultAdapter()
            rcvView.adapter = mAdapter
            // The 500 ms delay gives the field time to be laid out and focusable before the
            // keyboard is asked to show.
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
                // A query that is blank after trimming is ignored, so nothing is searched or
                // stored.
                if (query.isNotEmpty()) {
                    search(query, true)
                }
            }
            // Clear the search history
            com.bumptech.glide.KoinViewUtils.setOnClick(ivDel, ui.click.SearchClickHandler(this@SearchActivity, 1))

            etKeyword.setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
            // Add text change listener for custom search logic
            etKeyword.addTextChangedListener { editable ->
                val query = editable.toString().trim()
                // Clearing the field switches back from results to the history panel, because
                // refreshHistory hides the results list.
                if (query.isEmpty()) {
                    refreshHistory()
                }
            }
            mAdapter.setOnItemClickListener { _, _, _ ->
                toggleKeyboard(false)
            }
            refreshHistory()
            // ADJUST_PAN pans the window rather than resizing the layout when the keyboard opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun handleBackPressed() {
        // While results are showing, back only swaps back to the history panel; a second back
        // hides the keyboard and leaves.
        if (binding.rcvView.isVisible) {
            com.bumptech.glide.KoinViewUtils.setGone(binding.rcvView)
            com.bumptech.glide.KoinViewUtils.setVisible(binding.llHistory)
        } else {
            toggleKeyboard(false)
            super.handleBackPressed()
        }
    }

    /**
     * Splits the stored string on commas and drops blank pieces, so "cat,,dog" gives [cat, dog];
     * entries are oldest first because search appends to the end.
     */
    fun loadHistory(): ArrayList<String> {
        val entries = (SearchHistoryStore.read() as String).split(",")
        val list = ArrayList<String>()
        for (entry in entries) {
            if (entry.isNotBlank()) list.add(entry)
        }
        return list
    }

    fun refreshHistory() {
        val shownHistory: List<String>

        // Only the newest 10 keywords are shown: with 13 stored, subList(3, 13) keeps indices 3 to
        // 12.
        if (loadHistory().size > 10) {
            shownHistory = loadHistory().subList(loadHistory().size - 10, loadHistory().size)
        } else {
            shownHistory = loadHistory()
        }

        // Results are hidden on every refresh, so showing history always takes the place of the
        // list.
        binding.rcvView.visibility = View.GONE

        // With no stored keywords, the whole history panel is hidden and no labels are built.
        if (loadHistory().isEmpty()) {
            binding.llHistory.visibility = View.GONE
            return
        } else {
            binding.llHistory.visibility = View.VISIBLE
        }
        // Labels are rebuilt from scratch each time, so repeated refreshes do not stack duplicate
        // views.
        binding.flLabel.removeAllViews()
        if (shownHistory.isNotEmpty()) {
            for (keyword in shownHistory) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_label, null)
                val tvLabel = itemView.findViewById<TextView>(R.id.tvLabel)
                tvLabel.text = keyword
                com.bumptech.glide.KoinViewUtils.setOnClick(tvLabel) {
                    // Tapping a label searches again with addHistory true, so the same keyword is
                    // appended once more.
                    search(keyword, true)
                }
                binding.flLabel.addView(itemView)
            }
        }
    }

    fun search(keyword: String, addHistory: Boolean) {
        if (addHistory) {
            val s = SearchHistoryStore.read() as String
            // An empty store gets the keyword alone, so the string never starts with a comma.
            if (s.isEmpty()) SearchHistoryStore.write(keyword)
            else SearchHistoryStore.write("$s,$keyword")
            refreshHistory()
        }
        // The load runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            loadSearchResults(this@SearchActivity, keyword)
        }

    }

    fun toggleKeyboard(show: Boolean) {
        // Focus is requested first so that etKeyword is currentFocus, whose window token is used
        // to hide the keyboard.
        binding.etKeyword.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(binding.etKeyword, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }
}
