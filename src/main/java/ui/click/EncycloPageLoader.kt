/*
 * Fetches one page of ten encyclopedia entries on the IO dispatcher for the activity's current
 * page, which the caller must set beforehand; any other result leaves the adapter and refresh
 * layout untouched.
 */
package ui.click

import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.EncycloActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EncycloActivity.loadEncycloPage() {
    when (
        val result =
            withContext(Dispatchers.IO) { viewModel.value.fetchEncycloList(page, 10) }
    ) {
        // first page replaces the list, later pages append to it
        is SuccessResult -> if (page == 1) {
            encycloAdapter.setList(result.data.list)
            refreshLayout?.finishRefresh()
        } else {
            encycloAdapter.addData(result.data.list)
            refreshLayout?.finishLoadMore()
        }
        else -> {}
    }
}
