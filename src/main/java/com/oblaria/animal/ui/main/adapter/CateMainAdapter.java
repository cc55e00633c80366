/*
 * Binds category items into item_cate rows: each row shows the item's name in tvName and an icon
 * chosen by the item's id in ivImage. The constructor passes null as the initial data, so the list
 * is supplied later through BaseQuickAdapter's data methods.
 */
package com.oblaria.animal.ui.main.adapter;

import com.oblaria.animal.R;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.CateItemBean;

public final class CateMainAdapter extends BaseQuickAdapter<CateItemBean, BaseViewHolder> {

    public CateMainAdapter() {
        super(R.layout.item_cate, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, CateItemBean item) {
        CateItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        CommonUtils.checkNotNullParameter(bean, "item");
        holder.setText(R.id.tvName, bean.getName());
        int icon;
        // Ids 2, 3, 4, 5 and 7 to 11 each have their own icon. Every other id falls to ic_cate_1,
        // including 1, 6, zero and negatives. For example, id 6 shows ic_cate_1 and id 11 shows
        // ic_cate_11.
        switch (bean.getId()) {
            case 2:
                icon = R.drawable.ic_cate_2;
                break;
            case 3:
                icon = R.drawable.ic_cate_3;
                break;
            case 4:
                icon = R.drawable.ic_cate_4;
                break;
            case 5:
                icon = R.drawable.ic_cate_5;
                break;
            case 7:
                icon = R.drawable.ic_cate_7;
                break;
            case 8:
                icon = R.drawable.ic_cate_8;
                break;
            case 9:
                icon = R.drawable.ic_cate_9;
                break;
            case 10:
                icon = R.drawable.ic_cate_10;
                break;
            case 11:
                icon = R.drawable.ic_cate_11;
                break;
            default:
                icon = R.drawable.ic_cate_1;
                break;
        }
        holder.setImageResource(R.id.ivImage, icon);
    }
}
