/*
 * Holds the views of the about screen, looked up once when the layout is inflated or bound.
 * inflate reads the layout and hands its root to bind, which finds each required child by id,
 * fails fast if one is absent, and stores the root and five children in public final fields for
 * the screen's code to use directly.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of activity_about. */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Same object bind received, cast to the layout's root type.
     */
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayoutCompat llTitle;
    public final LinearLayout rlService;
    public final LinearLayout rlPrivacy;
    public final TextView tvAboutVersion;

    public ActivityAboutBinding(LinearLayout rootView, ImageView ivBack, LinearLayoutCompat llTitle, LinearLayout rlService, LinearLayout rlPrivacy, TextView tvAboutVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTitle = llTitle;
        this.rlService = rlService;
        this.rlPrivacy = rlPrivacy;
        this.tvAboutVersion = tvAboutVersion;
    }

    /**
     * Narrows the ViewBinding return type to the LinearLayout root, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root is not attached and gets no layout params from a parent; the caller
     * adds it, for example through setContentView.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent itself, so bind receives the
     * parent as its root.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_about, parent, attachToParent));
    }

    public static ActivityAboutBinding bind(View root) {
        // Lookups run in field order, so the first missing view is the one named; the message
        // gives the id's resource name, not its number.
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        LinearLayoutCompat llTitle = ViewBindings.findChildViewById(root, R.id.llTitle);
        if (llTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llTitle));
        }
        LinearLayout rlService = ViewBindings.findChildViewById(root, R.id.rlService);
        if (rlService == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rlService));
        }
        LinearLayout rlPrivacy = ViewBindings.findChildViewById(root, R.id.rlPrivacy);
        if (rlPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rlPrivacy));
        }
        TextView tvAboutVersion = ViewBindings.findChildViewById(root, R.id.tvAboutVersion);
        if (tvAboutVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAboutVersion));
        }
        // The root is cast unchecked; a layout whose root is not a LinearLayout fails here with
        // ClassCastException.
        return new ActivityAboutBinding((LinearLayout) root, ivBack, llTitle, rlService, rlPrivacy, tvAboutVersion);
    }
}
