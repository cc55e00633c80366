package com.oblaria.animal.ui.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for ad-list view holders; it passes no item view to the RecyclerView holder, so a subclass
 * must supply one before use.
 */
public abstract class BaseListAdViewHolder extends RecyclerView.ViewHolder {

    protected BaseListAdViewHolder() { super(null); }
}
