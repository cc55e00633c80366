/*
 * Ties scrolling to the adapter's ad loading. When the list settles, it waits 1 second and then
 * asks the adapter to refresh ad slots between the first and last visible positions. Starting a
 * drag cancels the pending refresh and turns ad loading off until the next refresh. Positions are
 * read only for a GridLayoutManager; with any other manager they stay -1, so the refresh turns
 * loading back on but rebinds nothing.
 */
package com.oblaria.animal.ui.main.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BaseListAdAdapterScrollListener (
    private val adapter: BaseListAdAdapter<*>,
    private val listView: RecyclerView
) : RecyclerView.OnScrollListener() {
    // The delayed refresh posted on the last idle; a drag cancels it.
    private var pendingRefresh: Runnable? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        var firstVisible = -1
        var lastVisible = -1
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {

                val layoutManager = recyclerView.layoutManager
                if (layoutManager !=null&&layoutManager is GridLayoutManager) {
                    (layoutManager as LinearLayoutManager).let {
                        firstVisible = it.findFirstVisibleItemPosition()
                        lastVisible = it.findLastVisibleItemPosition()
                        if (adapter.firstVisiblePosition == -1 && adapter.lastVisiblePosition == -1) {
                            adapter.firstVisiblePosition = firstVisible
                            adapter.lastVisiblePosition = lastVisible
                        }
                    }
                }
                // 停止滚动后延迟刷新可见范围内的广告
                pendingRefresh = Runnable {
                    adapter.refreshAdsInRange(firstVisible, lastVisible, true)
                }.also { listView.postDelayed(it, 1000) }

            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                listView.removeCallbacks(pendingRefresh)
                adapter.refreshAdsInRange(-1, -1, false)
            }

        }

    }


}
