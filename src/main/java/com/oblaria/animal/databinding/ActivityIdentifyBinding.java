/*
 * Wraps one inflated activity_identify layout and exposes its ten child views, including a
 * CameraView from the otaliastudios library, as typed final fields. inflate feeds the inflated
 * view to bind, which looks up each ID in field order. bind throws NullPointerException naming the
 * first absent ID; otherwise it casts the root to FrameLayout and builds the binding.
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
import com.otaliastudios.cameraview.CameraView;

/** The views of activity_identify. */
public final class ActivityIdentifyBinding implements ViewBinding {
    /**
     * Not looked up by ID. bind obtains it by casting the view it is given, so the layout's root
     * element has to be a FrameLayout.
     */
    public final FrameLayout rootView;
    public final ImageView ivBack;
    /**
     * Typed as the library's CameraView, so the view under R.id.cameraView must be that class or a
     * subclass, or the typed assignment in bind fails with ClassCastException.
     */
    public final CameraView cameraView;
    public final ImageView ivFlash;
    public final ImageView ivPhotograph;
    public final TextView tvHistory;
    public final TextView tvAlbum;
    public final TextView tvAnimalIdentify;
    public final TextView tvPlantIdentify;
    public final LinearLayout llLoad;
    public final ImageView ivImage;

    /**
     * Assigns the eleven views without checks; only bind guarantees that they are non-null.
     */
    public ActivityIdentifyBinding(FrameLayout rootView, ImageView ivBack, CameraView cameraView, ImageView ivFlash, ImageView ivPhotograph, TextView tvHistory, TextView tvAlbum, TextView tvAnimalIdentify, TextView tvPlantIdentify, LinearLayout llLoad, ImageView ivImage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.cameraView = cameraView;
        this.ivFlash = ivFlash;
        this.ivPhotograph = ivPhotograph;
        this.tvHistory = tvHistory;
        this.tvAlbum = tvAlbum;
        this.tvAnimalIdentify = tvAnimalIdentify;
        this.tvPlantIdentify = tvPlantIdentify;
        this.llLoad = llLoad;
        this.ivImage = ivImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with a null parent and no attaching.
     */
    public static ActivityIdentifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the view that LayoutInflater.inflate returns for these arguments. A non-null parent
     * provides the layout params for the root.
     */
    public static ActivityIdentifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_identify, parent, attachToParent));
    }

    /**
     * Each lookup searches only root's descendants, never root itself. Each check throws before
     * the next lookup runs, so the error always names the earliest missing ID in this order.
     */
    public static ActivityIdentifyBinding bind(View root) {
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        CameraView cameraView = ViewBindings.findChildViewById(root, R.id.cameraView);
        if (cameraView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cameraView));
        }
        ImageView ivFlash = ViewBindings.findChildViewById(root, R.id.ivFlash);
        if (ivFlash == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivFlash));
        }
        ImageView ivPhotograph = ViewBindings.findChildViewById(root, R.id.ivPhotograph);
        if (ivPhotograph == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivPhotograph));
        }
        TextView tvHistory = ViewBindings.findChildViewById(root, R.id.tvHistory);
        if (tvHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvHistory));
        }
        TextView tvAlbum = ViewBindings.findChildViewById(root, R.id.tvAlbum);
        if (tvAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAlbum));
        }
        TextView tvAnimalIdentify = ViewBindings.findChildViewById(root, R.id.tvAnimalIdentify);
        if (tvAnimalIdentify == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvAnimalIdentify));
        }
        TextView tvPlantIdentify = ViewBindings.findChildViewById(root, R.id.tvPlantIdentify);
        if (tvPlantIdentify == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvPlantIdentify));
        }
        LinearLayout llLoad = ViewBindings.findChildViewById(root, R.id.llLoad);
        if (llLoad == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.llLoad));
        }
        ImageView ivImage = ViewBindings.findChildViewById(root, R.id.ivImage);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivImage));
        }
        // Reached only when all ten lookups succeeded. The FrameLayout cast is the last check and
        // throws ClassCastException for any other root type.
        return new ActivityIdentifyBinding((FrameLayout) root, ivBack, cameraView, ivFlash, ivPhotograph, tvHistory, tvAlbum, tvAnimalIdentify, tvPlantIdentify, llLoad, ivImage);
    }
}
