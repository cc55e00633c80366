/*
 * Holds the views of fragment_user as passed to its constructor: a NestedScrollView root, a
 * FrameLayout, a LinearLayoutCompat, a TextView and six ShapeTextView views. It performs no
 * inflation or lookup, so whoever builds it fixes which views it holds.
 */
package com.oblaria.animal.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;

/** The views of fragment_user. */
public final class FragmentUserBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout adContainer;
    public final LinearLayoutCompat llRoot;
    public final TextView tvAboutVersion;
    public final ShapeTextView tvUserCollect;
    public final ShapeTextView tvUserFeedback;
    public final ShapeTextView tvUserHistory;
    public final ShapeTextView tvUserKefu;
    public final ShapeTextView tvUserPrivate;
    public final ShapeTextView tvUserUser;

    /**
     * Assigns every argument unchecked, and getRoot later returns the same rootView object.
     */
    public FragmentUserBinding(NestedScrollView rootView, FrameLayout adContainer, LinearLayoutCompat llRoot,
            TextView tvAboutVersion, ShapeTextView tvUserCollect, ShapeTextView tvUserFeedback,
            ShapeTextView tvUserHistory, ShapeTextView tvUserKefu, ShapeTextView tvUserPrivate, ShapeTextView tvUserUser) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.llRoot = llRoot;
        this.tvAboutVersion = tvAboutVersion;
        this.tvUserCollect = tvUserCollect;
        this.tvUserFeedback = tvUserFeedback;
        this.tvUserHistory = tvUserHistory;
        this.tvUserKefu = tvUserKefu;
        this.tvUserPrivate = tvUserPrivate;
        this.tvUserUser = tvUserUser;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
