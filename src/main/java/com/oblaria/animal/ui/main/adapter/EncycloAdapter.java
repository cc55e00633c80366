/*
 * Binds encyclopedia list items into item_encyclo rows. Each row shows the title, the creation
 * time reformatted for display, and the image URL loaded through Glide, center-cropped, into
 * ivImage.
 */
package com.oblaria.animal.ui.main.adapter;

import com.oblaria.animal.R;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.EncycloListItemBean;

import java.text.SimpleDateFormat;

import dateformat.DateFormats;

public final class EncycloAdapter extends BaseQuickAdapter<EncycloListItemBean, BaseViewHolder> {

    public EncycloAdapter() {
        super(R.layout.item_encyclo, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, EncycloListItemBean item) {
        try {
            EncycloListItemBean bean = item;
            CommonUtils.checkNotNullParameter(holder, "holder");
            CommonUtils.checkNotNullParameter(bean, "item");
            holder.setText(R.id.tvTitle, bean.getTitle());
            // created_time is expected as yyyy-MM-dd HH:mm:ss. It is parsed with a new
            // SimpleDateFormat on every bind and written back out with the shared displayFormat. A
            // string whose start cannot be parsed makes parse throw ParseException, which ends the
            // bind before the time and the image are set.
            String format = ((SimpleDateFormat) DateFormats.displayFormat.getValue()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getCreated_time()));
            CommonUtils.checkNotNullExpressionValue(format, "format(...)");
            holder.setText(R.id.tvTime, format);
            // Glide is given the adapter's context from getContext(), not the row view's.
            Context context = getContext();
            Glide.with(context).load(bean.getImg_url()).centerCrop()
                    .into((ImageView) holder.itemView.findViewById(R.id.ivImage));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, including checked ones such as ParseException, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
