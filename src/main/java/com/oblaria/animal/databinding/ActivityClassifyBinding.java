/*
 * Holds the views of the classify screen: a back button, a title, a title list, and a content list
 * inside a SmartRefreshLayout. inflate reads the layout and passes the root to bind, which
 * resolves every child by id before building the object, so no field is ever null once
 * construction succeeds.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of activity_classify. */
public final class ActivityClassifyBinding implements ViewBinding {
    /**
     * The inflated root, kept so getRoot can return it without another lookup.
     */
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    /**
     * Two RecyclerViews are bound, rvTitle and rvContent, each under its own id.
     */
    public final RecyclerView rvTitle;
    public final SmartRefreshLayout srvRefresh;
    public final RecyclerView rvContent;

    public ActivityClassifyBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, RecyclerView rvTitle, SmartRefreshLayout srvRefresh, RecyclerView rvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvTitle = rvTitle;
        this.srvRefresh = srvRefresh;
        this.rvContent = rvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, leaving the caller to place the root.
     */
    public static ActivityClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true attaches the inflated layout to the parent, and the parent is what reaches
     * bind.
     */
    public static ActivityClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_classify, parent, attachToParent));
    }

    public static ActivityClassifyBinding bind(View root) {
        // Children are found by id under root; each null result throws at once, before later views
        // are looked up.
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        RecyclerView rvTitle = ViewBindings.findChildViewById(root, R.id.rvTitle);
        if (rvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvTitle));
        }
        // The field keeps the SmartRefreshLayout type, so refresh calls need no cast.
        SmartRefreshLayout srvRefresh = ViewBindings.findChildViewById(root, R.id.srvRefresh);
        if (srvRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.srvRefresh));
        }
        RecyclerView rvContent = ViewBindings.findChildViewById(root, R.id.rvContent);
        if (rvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvContent));
        }
        // A non-LinearLayout root would throw ClassCastException here.
        return new ActivityClassifyBinding((LinearLayout) root, ivBack, tvTitle, rvTitle, srvRefresh, rvContent);
    }
}
