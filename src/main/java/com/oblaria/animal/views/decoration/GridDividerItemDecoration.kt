/*
 * Gives each grid cell left and right insets that share the spacing across a row, and a top inset
 * of spacing for each row after the first.
 */
package com.oblaria.animal.views.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Equal spacing between the cells of a grid, none on its outer edges. */
class GridDividerItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // With spacing 30 and 3 columns: column 0 gets 0 and 20, column 1 gets 10 and 10, column 2
        // gets 20 and 0, so each gap adds to 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) outRect.top = spacing
    }
}
