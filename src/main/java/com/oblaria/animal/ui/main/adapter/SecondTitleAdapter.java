package com.oblaria.animal.ui.main.adapter;

import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.CateItemBean;

/**
 * Tab title adapter that marks one row as selected.
 */
public final class SecondTitleAdapter extends BaseQuickAdapter<CateItemBean, BaseViewHolder> {
    /**
     * Position of the selected title; callers must refresh rows after changing it, because convert
     * only reads it at bind time.
     */
    public int selectedPosition;

    public SecondTitleAdapter() {
        super(2131427417, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, CateItemBean item) {
        CateItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        CommonUtils.checkNotNullParameter(bean, "item");
        holder.setText(2131232162, bean.getName());
        holder.itemView.findViewById(2131232162).setSelected(this.selectedPosition == holder.getLayoutPosition());
    }
}
