package com.oblaria.animal.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.b;
import com.bumptech.glide.c;
import com.bumptech.glide.o_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.FloraAndFaunaListItemBean;

/**
 * Flora and fauna list adapter built on the ad-capable base; the ad callbacks are left empty.
 */
public final class FloraAndFaunaAdapter extends BaseListAdAdapter<FloraAndFaunaListItemBean> {

    @Override
    public final int getLayoutId() {
        return 2131427411;
    }

    @Override
    public final void convert(BaseViewHolder holder, FloraAndFaunaListItemBean item) {
        FloraAndFaunaListItemBean bean = item;
        c.m(holder, "holder");
        // Unlike the other adapters, item is not null-checked here, so a null bean fails on
        // getName.
        holder.setText(2131232151, bean.getName());
        // The image context comes from the item view rather than the adapter.
        Context context = holder.itemView.getContext();
        ((o_2) ((o_2) b.c(context).f(context).k(bean.getThum()).j()).f())
                .x((ImageView) holder.itemView.findViewById(2131231090));
    }

    public FloraAndFaunaAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
