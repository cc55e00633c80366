/*
 * Holds typed references into one inflated activity_identify_result layout, and both inflate
 * methods end in bind. bind checks five child IDs in field order and throws NullPointerException
 * with the ID's resource name at the first one not found. Only after all five checks pass does it
 * cast the root to LinearLayout and call the constructor.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of activity_identify_result. */
public final class ActivityIdentifyResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivIdentify;
    public final TextView tvName;
    public final TextView tvDescription;
    public final TextView tvScore;

    /**
     * Does no checking of its own, so a direct caller can store null views that bind would have
     * rejected.
     */
    public ActivityIdentifyResultBinding(LinearLayout rootView, ImageView ivBack, ImageView ivIdentify, TextView tvName, TextView tvDescription, TextView tvScore) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivIdentify = ivIdentify;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
        this.tvScore = tvScore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root comes back detached, with no layout params
     * from a parent.
     */
    public static ActivityIdentifyResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIdentifyResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_identify_result, parent, attachToParent));
    }

    /**
     * Only descendants of root are searched, so an ID placed on the root element itself is not
     * found here and causes the exception.
     */
    public static ActivityIdentifyResultBinding bind(View root) {
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            // getResourceName maps the integer ID to a name such as com.oblaria.animal:id/ivBack
            // for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        ImageView ivIdentify = ViewBindings.findChildViewById(root, R.id.ivIdentify);
        if (ivIdentify == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivIdentify));
        }
        TextView tvName = ViewBindings.findChildViewById(root, R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvName));
        }
        TextView tvDescription = ViewBindings.findChildViewById(root, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvDescription));
        }
        TextView tvScore = ViewBindings.findChildViewById(root, R.id.tvScore);
        if (tvScore == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvScore));
        }
        // Throws ClassCastException if the layout's root element is not a LinearLayout.
        return new ActivityIdentifyResultBinding((LinearLayout) root, ivBack, ivIdentify, tvName, tvDescription, tvScore);
    }
}
