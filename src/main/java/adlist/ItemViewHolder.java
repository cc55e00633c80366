/*
 * Holder for item rows; it only checks that the view is non-null after handing it to
 * BaseViewHolder.
 */
package adlist;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
        com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "view");
    }

}
