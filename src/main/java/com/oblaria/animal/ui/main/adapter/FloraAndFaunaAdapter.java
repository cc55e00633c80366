/*
 * Shows flora-and-fauna items through BaseListAdAdapter and reuses the item_cate row layout. The
 * name goes to tvName, and the thumbnail URL is loaded through Glide, center-cropped, into
 * ivImage. The ad hooks declared by the base class are all overridden with empty bodies. As a
 * result, this adapter adds nothing of its own on impressions, item changes, ad loading or
 * ad-state clearing.
 */
package com.oblaria.animal.ui.main.adapter;

import com.oblaria.animal.R;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.FloraAndFaunaListItemBean;

public final class FloraAndFaunaAdapter extends BaseListAdAdapter<FloraAndFaunaListItemBean> {

    @Override
    public final int getLayoutRes() {
        return R.layout.item_cate;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, FloraAndFaunaListItemBean item) {
        FloraAndFaunaListItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        holder.setText(R.id.tvName, bean.getName());
        // Unlike the other list adapters, this one takes its Glide context from the row view.
        Context context = holder.itemView.getContext();
        Glide.with(context).load(bean.getThum()).centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.ivImage));
    }

    public FloraAndFaunaAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final void selfImpressionLog() {
    }

    @Override
    public final void onItemsAdded() {
    }

    @Override
    public final void onItemsChanged() {
    }

    @Override
    public final void clearAdState() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
