/*
 * A RecyclerView holder for one item view, with a mutable field for a second holder that the
 * constructor leaves null.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView.ViewHolder wrappedHolder;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
