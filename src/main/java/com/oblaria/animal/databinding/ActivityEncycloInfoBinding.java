/*
 * Holds the views of the article screen: a LinearLayout child, back button, cover image, title and
 * content text, and the collect star. inflate reads the layout and passes its root to bind, which
 * finds all six children by id before the constructor runs. Unlike the other screens here, the
 * root of this layout is a FrameLayout, and llRoot is a child found by id.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of activity_encyclo_info. */
public final class ActivityEncycloInfoBinding implements ViewBinding {
    /**
     * A FrameLayout, unlike the LinearLayout roots of the other bindings.
     */
    public final FrameLayout rootView;
    /**
     * Looked up by id, so it is a child of the root and not the root itself.
     */
    public final LinearLayout llRoot;
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final TextView tvTitle;
    public final TextView tvContent;
    /**
     * The star image that toggles whether the article is collected.
     */
    public final ImageView ivCollect;

    public ActivityEncycloInfoBinding(FrameLayout rootView, LinearLayout llRoot, ImageView ivBack, ImageView ivCover, TextView tvTitle, TextView tvContent, ImageView ivCollect) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.ivCollect = ivCollect;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is not attached and gets no layout params from one.
     */
    public static ActivityEncycloInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent comes back from inflate and is what bind searches.
     */
    public static ActivityEncycloInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_encyclo_info, parent, attachToParent));
    }

    public static ActivityEncycloInfoBinding bind(View root) {
        // Each id is looked up under root in field order; the first missing one throws, naming its
        // resource name.
        LinearLayout llRoot = ViewBindings.findChildViewById(root, R.id.llRoot);
        if (llRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llRoot));
        }
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        ImageView ivCover = ViewBindings.findChildViewById(root, R.id.ivCover);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivCover));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        TextView tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvContent));
        }
        ImageView ivCollect = ViewBindings.findChildViewById(root, R.id.ivCollect);
        if (ivCollect == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivCollect));
        }
        // The root is cast to FrameLayout; a layout with another root type throws
        // ClassCastException here.
        return new ActivityEncycloInfoBinding((FrameLayout) root, llRoot, ivBack, ivCover, tvTitle, tvContent, ivCollect);
    }
}
