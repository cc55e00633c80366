package listener

import com.oblaria.animal.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblaria.animal.api.model.IdentifyHistoryBean
import com.oblaria.animal.ui.user.IdentifyHistoryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.jalvovia.ApiResult
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult

/**
 * 页面处于 RESUMED 时按页加载识别记录 (IdentifyHistoryActivity)
 */
class IdentifyHistoryLifecycleObserver(private val activity: IdentifyHistoryActivity) {
    /** Reloads from page 1 on every return to RESUMED (a later page fetched again would be appended twice). */
    suspend fun start() = activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        activity.page = 1
        load()
    }

    /** Fetches page activity.page once; refresh and load-more call it directly. */
    suspend fun load() {
        coroutineScope({
            // Fetches page activity.page with page size 10 again on every return to RESUMED.
            val response = withContext(Dispatchers.IO) { activity.viewModel.getIdentifyHistory(activity.page, 10) } as ApiResult<*>
            when (response) {
                is SuccessResult -> {
                    // Page 1 replaces the rows and calls finishRefresh on the refresh layout; later pages
                    // append and call finishLoadMore.
                    if (activity.page == 1) {
                        activity.mAdapter.setList(((response.data as IdentifyHistoryBean).list))
                        (activity.refreshLayout as SmartRefreshLayout?)?.finishRefresh()
                    } else {
                        activity.mAdapter.addData(((response.data as IdentifyHistoryBean).list))
                        (activity.refreshLayout as SmartRefreshLayout?)?.finishLoadMore()
                    }
                    // This runs after the adapter update, so an empty later page also sets the
                    // empty state.
                    if ((response.data as IdentifyHistoryBean).list.isEmpty()) {
                        activity.mAdapter.setEmptyView(R.layout.view_history_empty)
                    }
                }
                is ErrorResult -> {
                    // Failure only sets a state on the adapter and leaves the refresh layout
                    // untouched.
                    activity.mAdapter.setEmptyView(R.layout.view_load_error)
                }
                else -> {}
            }
            Unit
        }
        )
    }
}
