package com.oblaria.animal.ui.main;

import com.oblaria.animal.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.CommonUtils;
import com.bumptech.glide.SystemUtils;
import com.bumptech.glide.RuntimeUtils;
import com.oblaria.animal.databinding.ActivityMainBinding;
import com.oblaria.animal.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import org.koin.android.scope.AndroidScopeComponent;

import f.LambdaDispatcher;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ui.listener.KoinServiceGetter;
import app.ui.listener.MainTabListener;
import app.ui.listener.ViewModelResolver;

import popup.BasicPopupTask;
import popup.DialogPopupTask;
import popup.PopupChain;
import popup.PopupHost;
import popup.PopupTask;

import org.koin.androidx.scope.ComponentActivityExtKt;

import org.koin.core.scope.Scope;

/**
 * Main screen with two tabs over a pager that cannot be swiped; on first start it runs a chain of
 * startup popups.
 */
public final class MainActivity extends BaseActivity implements PopupHost, AndroidScopeComponent {

    public final Lazy activityScope;
    public ActivityMainBinding binding;
    public final Lazy placeholder;
    public final Lazy userProfileViewModel;
    public final MainTabListener tabListener;
    public final Lazy tabSwitchViewModel;

    @Override
    public final void onCloseScope() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new ActivityMainBinding(root, tabLayout, viewPager);
                setContentView(root);
                MainPagerAdapter adapter = new MainPagerAdapter(this);
                ActivityMainBinding activityMainBinding = this.binding;
                if (activityMainBinding == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding.viewPager.setAdapter(adapter);
                ActivityMainBinding activityMainBinding2 = this.binding;
                if (activityMainBinding2 == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Swiping is turned off, so pages change only through the tab listener.
                activityMainBinding2.viewPager.setUserInputEnabled(false);
                ActivityMainBinding activityMainBinding3 = this.binding;
                if (activityMainBinding3 == null) {
                    CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding3.tabLayout.addOnTabSelectedListener(this.tabListener);
                ArrayList popupTasks = new ArrayList();
                popupTasks.add(new BasicPopupTask(this));
                AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
                // The task list is built in order. A VIP dialog plus a basic task are added if the
                // VIP dialog was never shown, and the privacy dialog if privacy was not agreed.
                // The trailing basic task is added only once, even when both dialogs apply.
                boolean vipDialogShowed = adLocalCache.getVipDialogShowed();
                if (!vipDialogShowed) {
                    popupTasks.add(new DialogPopupTask(this, this, 1));
                    popupTasks.add(new BasicPopupTask(this));
                }
                if (!adLocalCache.isPrivacyAgree()) {
                    popupTasks.add(new DialogPopupTask(this, this, 0));
                    if (vipDialogShowed) {
                        popupTasks.add(new BasicPopupTask(this));
                    }
                }
                List builtTasks = SystemUtils.unmodifiableList(popupTasks);
                PopupChain chain = new PopupChain(builtTasks, new LambdaDispatcher(this, 8));
                // Shows the first task whose shouldShow is true and records it as current; if none
                // qualifies, current stays null and nothing is shown.
                Iterator iterator = chain.tasks.iterator();
                Object candidate;
                while (true) {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    } else {
                        candidate = iterator.next();
                        if (((PopupTask) candidate).shouldShow()) {
                            break;
                        }
                    }
                }
                PopupTask firstTask = (PopupTask) candidate;
                chain.current = firstTask;
                if (firstTask != null) {
                    firstTask.show(chain);
                    return;
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            // Removes the listener added in onCreate, so the tab layout keeps no reference to this
            // activity.
            activityMainBinding.tabLayout.removeOnTabSelectedListener(this.tabListener);
        } else {
            CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public MainActivity() {
        // The first lazy value is created and never stored, so it has no effect here. Koin lookups
        // use synchronized lazies and the view models use unsynchronized ones.
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        RuntimeUtils.lazy(syncMode, new KoinServiceGetter(this, 0));
        LazyThreadSafetyMode unsyncMode = LazyThreadSafetyMode.NONE;
        this.userProfileViewModel = RuntimeUtils.lazy(unsyncMode, new ViewModelResolver(this, 0));
        this.tabSwitchViewModel = RuntimeUtils.lazy(unsyncMode, new ViewModelResolver(this, 1));
        this.activityScope = ComponentActivityExtKt.activityScope(this);
        this.placeholder = RuntimeUtils.lazy(syncMode, new KoinServiceGetter(this, 1));
        this.tabListener = new MainTabListener(this);
    }

    @Override
    public final Scope getScope() {
        // The scope is created lazily on first access.
        return (Scope) this.activityScope.getValue();
    }
}
