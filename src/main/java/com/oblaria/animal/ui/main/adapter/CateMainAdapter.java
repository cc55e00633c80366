package com.oblaria.animal.ui.main.adapter;

import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.CateItemBean;

/**
 * Category grid adapter; each cell shows the category name and an icon picked by category id.
 */
public final class CateMainAdapter extends BaseQuickAdapter<CateItemBean, BaseViewHolder> {

    public CateMainAdapter() {
        super(2131427411, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, CateItemBean item) {
        CateItemBean bean = item;
        CommonUtils.checkNotNullParameter(holder, "holder");
        CommonUtils.checkNotNullParameter(bean, "item");
        holder.setText(2131232151, bean.getName());
        int icon;
        // Ids 2-5 and 7-11 have their own icons; 1, 6 and any unknown id fall to the default icon.
        switch (bean.getId()) {
            case 2:
                icon = 2131165368;
                break;
            case 3:
                icon = 2131165369;
                break;
            case 4:
                icon = 2131165370;
                break;
            case 5:
                icon = 2131165371;
                break;
            case 7:
                icon = 2131165372;
                break;
            case 8:
                icon = 2131165373;
                break;
            case 9:
                icon = 2131165374;
                break;
            case 10:
                icon = 2131165366;
                break;
            case 11:
                icon = 2131165367;
                break;
            default:
                icon = 2131165365;
                break;
        }
        holder.setImageResource(2131231090, icon);
    }
}
