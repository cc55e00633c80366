/*
 * Runs a keyword search through the screen's view model and shows the outcome in the results list.
 * Both success and error hide the search history.
 */
package ui.click

import android.view.View
import com.oblaria.animal.R
import com.oblaria.animal.api.model.SearchBean
import com.oblaria.animal.ui.main.activity.SearchActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult

suspend fun loadSearchResults(activity: SearchActivity, keyword: String) {
    val vm: KnowledgeViewModel = activity.viewModel.value
    val result = vm.search(keyword)
    when (result) {
        is SuccessResult -> {
            val binding = activity.binding
            binding.rcvView.visibility = View.VISIBLE
            binding.llHistory.visibility = View.GONE
            // The whole list is replaced with the new items. When there are none, the empty layout
            // is set as well, so a search with no hits shows the empty view.
            activity.mAdapter.setList((result.data as SearchBean).list)
            if ((result.data as SearchBean).list.isEmpty()) {
                activity.mAdapter.setEmptyView(R.layout.view_list_empty)
            }
        }
        is ErrorResult -> {
            val binding = activity.binding
            binding.rcvView.visibility = View.VISIBLE
            binding.llHistory.visibility = View.GONE
            activity.mAdapter.setEmptyView(R.layout.view_list_empty)
        }
    }
}
