package com.oblaria.animal.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for ad-list view holders; a subclass passes its item view on to the RecyclerView holder.
 */
public abstract class BaseListAdViewHolder extends RecyclerView.ViewHolder {

    protected BaseListAdViewHolder(View itemView) { super(itemView); }
}
