/*
 * Binds category items as second-level titles in item_second_title rows and marks one row as
 * selected by its layout position.
 */
package com.oblaria.animal.ui.main.adapter;

import com.oblaria.animal.R;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.CateItemBean;

public final class SecondTitleAdapter extends BaseQuickAdapter<CateItemBean, BaseViewHolder> {
    /**
     * Layout position of the selected title. It defaults to 0, so the first row starts selected. A
     * change only appears once the affected rows are bound again.
     */
    public int selectedPosition;

    public SecondTitleAdapter() {
        super(R.layout.item_second_title, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, CateItemBean item) {
        CateItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        CommonUtils.checkNotNullParameter(bean, "item");
        holder.setText(R.id.tvSecondTitle, bean.getName());
        holder.itemView.findViewById(R.id.tvSecondTitle).setSelected(this.selectedPosition == holder.getLayoutPosition());
    }
}
