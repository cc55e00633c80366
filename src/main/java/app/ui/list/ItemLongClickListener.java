/*
 * Long-click handler tied to one adapter and one view holder. It queries the holder's adapter
 * position on each long press.
 */
package app.ui.list;

import android.view.View;

import cn.forward.androids.views.EasyAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final EasyAdapter adapter;
    public final ItemViewHolder holder;

    public ItemLongClickListener(EasyAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean hasConsumed = false;
        holder.getAdapterPosition();
        // Returning false tells the view the long click was not consumed.
        return hasConsumed;
    }
}
