/*
 * Click handler tied to one adapter and one view holder. On each click it queries the holder's
 * current adapter position.
 */
package app.ui.list;

import android.view.View;

import cn.forward.androids.views.EasyAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final EasyAdapter adapter;
    public final ItemViewHolder holder;

    public ItemClickListener(EasyAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapterPosition();
    }
}
