/*
 * Holder for header rows; it only checks that the view is non-null after handing it to
 * BaseViewHolder.
 */
package adlist;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class HeaderViewHolder extends BaseViewHolder {

    public HeaderViewHolder(View view) {
        super(view);
        com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "view");
    }

}
