/*
 * Binds identification history entries into item_identify_history rows. Each row shows the
 * identified name, the creation time reformatted for display, the score as a percentage, and the
 * image URL loaded through Glide into ivImage.
 */
package com.oblaria.animal.ui.user;

import com.oblaria.animal.R;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oblaria.animal.api.model.IdentifyHistoryItemBean;

import java.text.SimpleDateFormat;

import dateformat.DateFormats;

public final class IdentifyHistoryAdapter extends BaseQuickAdapter<IdentifyHistoryItemBean, BaseViewHolder> {

    public IdentifyHistoryAdapter() {
        super(R.layout.item_identify_history, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, IdentifyHistoryItemBean item) {
        try {
            IdentifyHistoryItemBean bean = item;
            CommonUtils.checkNotNullParameter(holder, "holder");
            CommonUtils.checkNotNullParameter(bean, "item");
            // The name and the score both come from the entry's content object.
            holder.setText(R.id.tvTitle, bean.getContent().getName());
            // Same conversion as the encyclopedia list: yyyy-MM-dd HH:mm:ss in, displayFormat out.
            // A ParseException stops the bind before the score and the image are set.
            String format = ((SimpleDateFormat) DateFormats.displayFormat.getValue()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getCreated_time()));
            CommonUtils.checkNotNullExpressionValue(format, "format(...)");
            holder.setText(R.id.tvTime, format);
            // The percent sign is appended with no space, so a score of 87 shows as 87%.
            holder.setText(R.id.tvScore, bean.getContent().getScore() + "%");
            Context context = getContext();
            Glide.with(context).load(bean.getUrl()).centerCrop()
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
