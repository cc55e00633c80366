// Stand-in for the recycler-view-divider library (com.fondesa.recyclerviewdivider, not served): the decoration
// DividerBuilder builds. It leaves `size` px of space between items: after every item but the last in a list,
// and between the cells of a grid (along both axes, shared out so all cells keep the same size).
package com.fondesa.recyclerviewdivider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    BaseDividerItemDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || count == 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean vertical = true;
        boolean reverse = false;
        if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
            reverse = ((LinearLayoutManager) lm).getReverseLayout();
        }
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // "start"/"end" along the cross axis, "after" along the scrolling axis
        int crossStart = 0;
        int crossEnd = 0;
        boolean hasNext = position < count - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spans);
            int spanSize = lookup.getSpanSize(position);
            crossStart = size * spanIndex / spans;
            crossEnd = size - size * (spanIndex + spanSize) / spans;
            hasNext = lookup.getSpanGroupIndex(position, spans) < lookup.getSpanGroupIndex(count - 1, spans);
        }
        int after = hasNext ? size : 0;
        if (vertical) {
            outRect.left = rtl ? crossEnd : crossStart;
            outRect.right = rtl ? crossStart : crossEnd;
            if (reverse) outRect.top = after;
            else outRect.bottom = after;
        } else {
            outRect.top = crossStart;
            outRect.bottom = crossEnd;
            if (reverse != rtl) outRect.left = after;
            else outRect.right = after;
        }
    }
}
