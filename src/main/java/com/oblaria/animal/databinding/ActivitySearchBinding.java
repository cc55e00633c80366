/*
 * Wraps an inflated activity_search layout and gives typed access to its seven child views, among
 * them an EditText, a FlexboxLayout and a RecyclerView. Both inflate methods pass the inflated
 * view to bind, which finds each child by ID in field order. bind stops with NullPointerException
 * naming the first absent ID; otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.oblaria.animal.R;

/** The views of activity_search. */
public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    /**
     * Typed EditText, so the view under R.id.etKeyword must be an EditText or a subclass, or bind
     * fails with ClassCastException on assignment.
     */
    public final EditText etKeyword;
    public final TextView tvSearch;
    public final LinearLayout llHistory;
    public final ImageView ivDel;
    /**
     * Typed as FlexboxLayout from the Google flexbox library, so the same class rule applies to
     * R.id.flLabel.
     */
    public final FlexboxLayout flLabel;
    public final RecyclerView rcvView;

    public ActivitySearchBinding(LinearLayout rootView, ImageView ivBack, EditText etKeyword, TextView tvSearch, LinearLayout llHistory, ImageView ivDel, FlexboxLayout flLabel, RecyclerView rcvView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etKeyword = etKeyword;
        this.tvSearch = tvSearch;
        this.llHistory = llHistory;
        this.ivDel = ivDel;
        this.flLabel = flLabel;
        this.rcvView = rcvView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root element's layout_ attributes are not
     * applied when it is inflated.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_search, parent, attachToParent));
    }

    /**
     * A view whose ID sits only on the root element, not on a descendant, is not found and counts
     * as missing.
     */
    public static ActivitySearchBinding bind(View root) {
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        EditText etKeyword = ViewBindings.findChildViewById(root, R.id.etKeyword);
        if (etKeyword == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.etKeyword));
        }
        TextView tvSearch = ViewBindings.findChildViewById(root, R.id.tvSearch);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSearch));
        }
        LinearLayout llHistory = ViewBindings.findChildViewById(root, R.id.llHistory);
        if (llHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llHistory));
        }
        ImageView ivDel = ViewBindings.findChildViewById(root, R.id.ivDel);
        if (ivDel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivDel));
        }
        FlexboxLayout flLabel = ViewBindings.findChildViewById(root, R.id.flLabel);
        if (flLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.flLabel));
        }
        RecyclerView rcvView = ViewBindings.findChildViewById(root, R.id.rcvView);
        if (rcvView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rcvView));
        }
        // Throws ClassCastException if the layout root is not a LinearLayout. All seven children
        // are non-null by now.
        return new ActivitySearchBinding((LinearLayout) root, ivBack, etKeyword, tvSearch, llHistory, ivDel, flLabel, rcvView);
    }
}
