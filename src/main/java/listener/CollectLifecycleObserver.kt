package listener

import com.oblaria.animal.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.oblaria.animal.api.model.CollectBean
import com.oblaria.animal.api.model.EncycloListItemBean
import com.oblaria.animal.ui.user.CollectActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.jalvovia.ApiResult
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult

/**
 * 页面处于 RESUMED 时按页加载收藏列表 (CollectActivity)
 */
class CollectLifecycleObserver(private val activity: CollectActivity) {
    /** Reloads from page 1 on every return to RESUMED (a later page fetched again would be appended twice). */
    suspend fun start() = activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        activity.page = 1
        load()
    }

    /** Fetches page activity.page once; refresh and load-more call it directly. */
    suspend fun load() {
        coroutineScope({
            // Requests page activity.page with a page size of 10; the block reruns each time the
            // activity returns to RESUMED.
            val response = withContext(Dispatchers.IO) { activity.viewModel.getCollectList(activity.page, 10) } as ApiResult<*>
            // A result that is neither Success nor Failure changes nothing on screen.
            if (response !is SuccessResult) {
                if (response is ErrorResult) {
                    activity.encycloAdapter.setEmptyView(R.layout.view_load_error)
                }
            } else {
                val items = mutableListOf<EncycloListItemBean>()
                // Each collected item becomes an EncycloListItemBean with a fixed 1 in its fourth
                // argument.
                for (collected in (response.data as CollectBean).list) {
                    items.add(
                        EncycloListItemBean(
                            collected.content,
                            collected.created_time,
                            collected.eId,
                            1,
                            collected.title,
                            collected.img_url,
                        )
                    )
                }
                // Page 1 replaces the adapter's list and calls finishRefresh on the refresh layout; later
                // pages append and call finishLoadMore instead.
                if (activity.page == 1) {
                    activity.encycloAdapter.setList(items)
                    (activity.refreshLayout as SmartRefreshLayout?)?.finishRefresh()
                } else {
                    activity.encycloAdapter.addData(items)
                    (activity.refreshLayout as SmartRefreshLayout?)?.finishLoadMore()
                }
                // The check uses the server list, so an empty later page also sets the empty state
                // even though earlier items stay shown.
                if ((response.data as CollectBean).list.isEmpty()) {
                    activity.encycloAdapter.setEmptyView(R.layout.view_collect_empty)
                }
            }
            Unit
        }
        )
    }
}
