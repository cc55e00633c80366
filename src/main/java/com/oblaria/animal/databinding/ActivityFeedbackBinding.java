/*
 * Holds the views of the feedback screen: a back button, an EditText for the text, a count
 * TextView and a submit TextView. inflate reads the layout and passes its root to bind, which
 * resolves each child by id, throws if one is missing, and otherwise stores the root and the four
 * children in public final fields.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout in bind.
     */
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText etContent;
    public final TextView tvCount;
    /**
     * Typed as a TextView, so any TextView subclass carrying this id binds.
     */
    public final TextView btnSubmit;

    public ActivityFeedbackBinding(LinearLayout rootView, ImageView ivBack, EditText etContent, TextView tvCount, TextView btnSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching to the parent makes inflate return the parent, which then goes to bind.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_feedback, parent, attachToParent));
    }

    public static ActivityFeedbackBinding bind(View root) {
        // Views are looked up in field order; the first null throws, naming the id's resource
        // name.
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        EditText etContent = ViewBindings.findChildViewById(root, R.id.etContent);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.etContent));
        }
        TextView tvCount = ViewBindings.findChildViewById(root, R.id.tvCount);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvCount));
        }
        TextView btnSubmit = ViewBindings.findChildViewById(root, R.id.btnSubmit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.btnSubmit));
        }
        // Fails with ClassCastException if the root is not a LinearLayout.
        return new ActivityFeedbackBinding((LinearLayout) root, ivBack, etContent, tvCount, btnSubmit);
    }
}
