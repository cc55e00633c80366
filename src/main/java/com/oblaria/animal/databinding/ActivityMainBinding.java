/*
 * Holds the root ConstraintLayout of activity_main with a TabLayout and a ViewPager2, as passed to
 * the constructor. It does no inflating, lookup or null checks itself, so whoever constructs it
 * decides which views it holds.
 */
package com.oblaria.animal.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** The views of activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
