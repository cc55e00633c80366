/*
 * Wraps an inflated activity_identify_history layout. bind looks up three children by ID and
 * throws NullPointerException naming the first one missing. Otherwise it casts the root to
 * LinearLayout and stores all four views in final fields.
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

/** The views of activity_identify_history. */
public final class ActivityIdentifyHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    /**
     * Typed as the scwang SmartRefreshLayout class, so the view with this ID must be of that
     * class, or the assignment in bind throws ClassCastException.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rv;

    public ActivityIdentifyHistoryBinding(LinearLayout rootView, ImageView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rv) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, leaving the caller to place the returned root.
     */
    public static ActivityIdentifyHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIdentifyHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_identify_history, parent, attachToParent));
    }

    /**
     * The lookup order (ivBack, then refreshLayout, then rv) decides which ID the exception names
     * when several are absent.
     */
    public static ActivityIdentifyHistoryBinding bind(View root) {
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, R.id.refreshLayout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.refreshLayout));
        }
        RecyclerView rv = ViewBindings.findChildViewById(root, R.id.rv);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv));
        }
        return new ActivityIdentifyHistoryBinding((LinearLayout) root, ivBack, refreshLayout, rv);
    }
}
