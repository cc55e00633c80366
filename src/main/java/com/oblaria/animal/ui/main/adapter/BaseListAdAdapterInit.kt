package com.oblaria.animal.ui.main.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the adapter on the list as a 3-column grid (ads and the empty row take a whole row) and
 * lets the scroll listener refresh the ads that come into view.
 */
fun BaseListAdAdapter<*>.init(recyclerView: RecyclerView) {
    val layoutManager = GridLayoutManager(recyclerView.context, 3)
    // Ads and the empty row take all 3 spans through this lookup. Without it they would be laid
    // out as single cells.
    layoutManager.spanSizeLookup = BaseListAdAdapter.SpanSizeLookup(this)
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = this
    // A new listener is added on every call, so init must run once per list.
    recyclerView.addOnScrollListener(BaseListAdAdapterScrollListener(this, recyclerView))
}
