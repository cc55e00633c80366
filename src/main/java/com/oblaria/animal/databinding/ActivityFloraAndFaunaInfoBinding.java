/*
 * Wraps one inflated copy of the activity_flora_and_fauna_info layout and gives typed references
 * to its views, so callers need no findViewById calls. Either inflate method inflates the layout
 * and passes the result to bind. bind looks up eighteen child views by ID in a fixed order, throws
 * at the first one it cannot find, and otherwise calls the constructor with the root and all
 * eighteen views. After that the object only holds final references and keeps no other state.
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

/** The views of activity_flora_and_fauna_info. */
public final class ActivityFloraAndFaunaInfoBinding implements ViewBinding {
    /**
     * The layout's root view. bind takes it by casting the inflated view, not by an ID lookup, so
     * it is the one field with no ID check.
     */
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final FrameLayout adContainer;
    public final ImageView ivThumb;
    public final TextView tvName;
    public final TextView tvAlias;
    public final TextView tvSchema;
    public final TextView tvGenus;
    public final TextView tvBodyLength;
    public final TextView tvWeight;
    public final TextView tvLifetime;
    public final TextView tvProtection;
    public final LinearLayout llFeature;
    public final TextView tvFeature;
    public final LinearLayout llLifeStyle;
    public final TextView tvLifeStyle;
    public final LinearLayout llPlace;
    public final TextView tvPlace;

    /**
     * Stores the given views as they are, without any check, so a caller that builds the binding
     * directly instead of through bind must make sure none of them is null.
     */
    public ActivityFloraAndFaunaInfoBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, FrameLayout adContainer, ImageView ivThumb, TextView tvName, TextView tvAlias, TextView tvSchema, TextView tvGenus, TextView tvBodyLength, TextView tvWeight, TextView tvLifetime, TextView tvProtection, LinearLayout llFeature, TextView tvFeature, LinearLayout llLifeStyle, TextView tvLifeStyle, LinearLayout llPlace, TextView tvPlace) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.adContainer = adContainer;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
        this.tvAlias = tvAlias;
        this.tvSchema = tvSchema;
        this.tvGenus = tvGenus;
        this.tvBodyLength = tvBodyLength;
        this.tvWeight = tvWeight;
        this.tvLifetime = tvLifetime;
        this.tvProtection = tvProtection;
        this.llFeature = llFeature;
        this.tvFeature = tvFeature;
        this.llLifeStyle = llLifeStyle;
        this.tvLifeStyle = tvLifeStyle;
        this.llPlace = llPlace;
        this.tvPlace = tvPlace;
    }

    /**
     * Returns the root stored at construction, which is the same view object bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root stands alone. With no
     * parent, LayoutInflater does not apply the root element's layout_ attributes.
     */
    public static ActivityFloraAndFaunaInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent and attachToParent straight to LayoutInflater.inflate and binds whatever view
     * that call returns. When parent is given, it supplies the layout params for the inflated
     * root.
     */
    public static ActivityFloraAndFaunaInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_flora_and_fauna_info, parent, attachToParent));
    }

    /**
     * Looks up each ID only among the descendants of root, using ViewBindings.findChildViewById,
     * which returns null when root is not a ViewGroup or holds no such view. The lookups run in
     * field order and stop at the first null, so a layout lacking both ivThumb and tvName reports
     * only ivThumb.
     */
    public static ActivityFloraAndFaunaInfoBinding bind(View root) {
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            // getResourceName turns the integer ID into its full name, such as
            // com.oblaria.animal:id/ivBack, so the exception names the view the layout lacks
            // instead of a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvTitle));
        }
        FrameLayout adContainer = ViewBindings.findChildViewById(root, R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adContainer));
        }
        ImageView ivThumb = ViewBindings.findChildViewById(root, R.id.ivThumb);
        if (ivThumb == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivThumb));
        }
        TextView tvName = ViewBindings.findChildViewById(root, R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvName));
        }
        TextView tvAlias = ViewBindings.findChildViewById(root, R.id.tvAlias);
        if (tvAlias == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAlias));
        }
        TextView tvSchema = ViewBindings.findChildViewById(root, R.id.tvSchema);
        if (tvSchema == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvSchema));
        }
        TextView tvGenus = ViewBindings.findChildViewById(root, R.id.tvGenus);
        if (tvGenus == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvGenus));
        }
        TextView tvBodyLength = ViewBindings.findChildViewById(root, R.id.tvBodyLength);
        if (tvBodyLength == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvBodyLength));
        }
        TextView tvWeight = ViewBindings.findChildViewById(root, R.id.tvWeight);
        if (tvWeight == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvWeight));
        }
        TextView tvLifetime = ViewBindings.findChildViewById(root, R.id.tvLifetime);
        if (tvLifetime == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvLifetime));
        }
        TextView tvProtection = ViewBindings.findChildViewById(root, R.id.tvProtection);
        if (tvProtection == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvProtection));
        }
        // Container views such as llFeature are required just like the text views, so removing one
        // from the XML makes every bind call for this layout throw.
        LinearLayout llFeature = ViewBindings.findChildViewById(root, R.id.llFeature);
        if (llFeature == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llFeature));
        }
        TextView tvFeature = ViewBindings.findChildViewById(root, R.id.tvFeature);
        if (tvFeature == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvFeature));
        }
        LinearLayout llLifeStyle = ViewBindings.findChildViewById(root, R.id.llLifeStyle);
        if (llLifeStyle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llLifeStyle));
        }
        TextView tvLifeStyle = ViewBindings.findChildViewById(root, R.id.tvLifeStyle);
        if (tvLifeStyle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvLifeStyle));
        }
        LinearLayout llPlace = ViewBindings.findChildViewById(root, R.id.llPlace);
        if (llPlace == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llPlace));
        }
        TextView tvPlace = ViewBindings.findChildViewById(root, R.id.tvPlace);
        if (tvPlace == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvPlace));
        }
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        // All eighteen child views are known to be non-null by this point.
        return new ActivityFloraAndFaunaInfoBinding((LinearLayout) root, ivBack, tvTitle, adContainer, ivThumb, tvName, tvAlias, tvSchema, tvGenus, tvBodyLength, tvWeight, tvLifetime, tvProtection, llFeature, tvFeature, llLifeStyle, tvLifeStyle, llPlace, tvPlace);
    }
}
