/*
 * Binds search hits into item_search_result rows. Each row shows the name, the name of the first
 * category, and the thumbnail loaded through Glide, center-cropped, into ivImage.
 */
package com.oblaria.animal.ui.main.adapter;

import com.oblaria.animal.R;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.Category;
import com.oblaria.animal.api.model.SearchItemBean;

public final class SearchResultAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.item_search_result, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, SearchItemBean item) {
        SearchItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        CommonUtils.checkNotNullParameter(bean, "item");
        holder.setText(R.id.tvName, bean.getName());
        // Only the first category is shown, and any further ones are ignored. An empty list writes
        // an empty string, so a recycled row does not keep the category of the item it showed
        // before.
        if (!bean.getCategory().isEmpty()) {
            holder.setText(R.id.tvCategory, ((Category) bean.getCategory().get(0)).getName());
        } else {
            holder.setText(R.id.tvCategory, "");
        }
        Context context = getContext();
        Glide.with(context).load(bean.getThum()).centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.ivImage));
    }
}
