/*
 * Wraps an inflated fragment_main layout: a NestedScrollView root with a FrameLayout, two
 * TextViews and three RecyclerViews found by ID. bind stores each lookup result without checking
 * it, and casts only the root.
 */
package com.oblaria.animal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oblaria.animal.R;

/** The views of fragment_main. */
public final class FragmentMainBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout adContainer;
    public final TextView tvSearch;
    public final TextView tvMore;
    public final RecyclerView rvAnimal;
    public final RecyclerView rvPlant;
    public final RecyclerView rvEncyclo;

    public FragmentMainBinding(NestedScrollView rootView, FrameLayout adContainer, TextView tvSearch, TextView tvMore,
            RecyclerView rvAnimal, RecyclerView rvPlant, RecyclerView rvEncyclo) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tvSearch = tvSearch;
        this.tvMore = tvMore;
        this.rvAnimal = rvAnimal;
        this.rvPlant = rvPlant;
        this.rvEncyclo = rvEncyclo;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes parent and attachToParent to LayoutInflater.inflate and binds whatever view that call
     * returns.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_main, parent, attachToParent));
    }

    /**
     * A field is null when its ID is absent below root, and a view of the wrong class throws
     * ClassCastException as it is passed to the constructor. A root that is not a NestedScrollView
     * fails the cast at once.
     */
    public static FragmentMainBinding bind(View root) {
        return new FragmentMainBinding((NestedScrollView) root, ViewBindings.findChildViewById(root, R.id.adContainer),
                ViewBindings.findChildViewById(root, R.id.tvSearch), ViewBindings.findChildViewById(root, R.id.tvMore),
                ViewBindings.findChildViewById(root, R.id.rvAnimal), ViewBindings.findChildViewById(root, R.id.rvPlant),
                ViewBindings.findChildViewById(root, R.id.rvEncyclo));
    }
}
