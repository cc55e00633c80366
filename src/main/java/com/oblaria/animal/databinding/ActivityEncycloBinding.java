/*
 * Holds the views of the encyclopedia list screen: a back button and a content RecyclerView
 * wrapped in a SmartRefreshLayout. inflate reads the layout and passes its root to bind, which
 * looks up each child by id, throws a NullPointerException naming the first absent one, and
 * otherwise keeps all views in public final fields.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of activity_encyclo. */
public final class ActivityEncycloBinding implements ViewBinding {
    /**
     * The root as cast in bind.
     */
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final SmartRefreshLayout srvRefresh;
    public final RecyclerView rvContent;

    public ActivityEncycloBinding(LinearLayout rootView, ImageView ivBack, SmartRefreshLayout srvRefresh, RecyclerView rvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.srvRefresh = srvRefresh;
        this.rvContent = rvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller places the root.
     */
    public static ActivityEncycloBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attaching, LayoutInflater returns the parent, and that view is bound.
     */
    public static ActivityEncycloBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_encyclo, parent, attachToParent));
    }

    public static ActivityEncycloBinding bind(View root) {
        // Each lookup is checked before the next, so construction never sees a null child.
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        SmartRefreshLayout srvRefresh = ViewBindings.findChildViewById(root, R.id.srvRefresh);
        if (srvRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.srvRefresh));
        }
        RecyclerView rvContent = ViewBindings.findChildViewById(root, R.id.rvContent);
        if (rvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rvContent));
        }
        // Casts the root to LinearLayout, which throws if the layout's root is some other type.
        return new ActivityEncycloBinding((LinearLayout) root, ivBack, srvRefresh, rvContent);
    }
}
