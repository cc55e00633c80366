/*
 * Reacts to tab selection on MainActivity's tab bar. Selecting position 1 never changes the page.
 * If camera and image-storage permissions are held it opens IdentifyActivity straight away; if
 * not, it shows an explanation dialog and requests them through PermissionX with a
 * PermissionCallback. In both cases it then selects the tab stored in
 * TabSwitchInsertAdViewModel.tabIndex again. Any other position moves the view pager to that page,
 * records it as tabIndex and, when shownTabs gives true for it, starts an interstitial ad load.
 * Position 1 is never written to tabIndex, so that re-selection always lands on a content tab.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.Build;

import com.oblaria.animal.databinding.ActivityMainBinding;
import com.oblaria.animal.ui.main.MainActivity;
import com.oblaria.animal.ui.main.activity.IdentifyActivity;
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel;
import com.google.android.material.tabs.TabLayout;

import ad.bootstrap.AdLoader;
import ui.dialog.DimmedDialog;
import kotlin.Lazy;
import f.LambdaDispatcher;
import log.AppLog;
import com.permissionx.guolindev.PermissionX;
import dialog.DialogHelper;

public final class MainTabListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Both of these callbacks are empty, so tapping the tab that is already selected does nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        AppLog.debug("Main", "onTabSelected " + position);
        MainActivity mainActivity = this.activity;
        ActivityMainBinding activityMainBinding;
        if (position == 1) {
            mainActivity.getClass();
            boolean granted;
            // The permission set depends on the API level. From 33 up, CAMERA and
            // READ_MEDIA_IMAGES are required; below that, CAMERA plus write and read external
            // storage are required. Every one must be granted.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                granted = com.bumptech.glide.SystemUtils.isGranted(mainActivity, "android.permission.CAMERA")
                        && com.bumptech.glide.SystemUtils.isGranted(mainActivity, "android.permission.READ_MEDIA_IMAGES");
            } else {
                granted = com.bumptech.glide.SystemUtils.isGranted(mainActivity, "android.permission.CAMERA")
                        && com.bumptech.glide.SystemUtils.isGranted(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        && com.bumptech.glide.SystemUtils.isGranted(mainActivity, "android.permission.READ_EXTERNAL_STORAGE");
            }
            if (granted) {
                mainActivity.startActivity(new Intent(mainActivity, IdentifyActivity.class));
            } else {
                // The LambdaDispatcher becomes PermissionCallback's onGranted action, which runs
                // only when every requested permission is granted.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(mainActivity, 2);
                // PermissionCallback dismisses this dialog once the request returns, whatever the
                // outcome.
                DimmedDialog infoDialog = DialogHelper.createInfoDialog(mainActivity, "相机权限说明", "获取相机是用于拍照识别", true, "存储权限使用说明", "获取存储权限是用于照片管理等功能");
                if (sdkInt >= 33) {
                    // The final 0 or 1 is PermissionCallback's kind; both kinds run the same
                    // steps.
                    PermissionX.init(mainActivity).permissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES").request(new PermissionCallback(infoDialog, lambdaDispatcher, mainActivity, 0));
                } else {
                    PermissionX.init(mainActivity).permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").request(new PermissionCallback(infoDialog, lambdaDispatcher, mainActivity, 1));
                }
            }
            // This runs right after launching the activity or starting the request, without
            // waiting for the permission result.
            activityMainBinding = mainActivity.binding;
            if (activityMainBinding == null) {
                com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Re-select the previously shown tab; the identify tab only opens an activity
            Lazy tabSwitchViewModel = mainActivity.tabSwitchViewModel;
            int tabIndex = ((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).tabIndex;
            TabLayout tabLayout = activityMainBinding.tabLayout;
            // Selecting a different tab runs onTabSelected again on the non-1 path, so the page,
            // the tabIndex and the ad check are all applied for that tab.
            tabLayout.selectTab(tabLayout.getTabAt(tabIndex));
            return;
        }
        activityMainBinding = mainActivity.binding;
        if (activityMainBinding == null) {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(position);
        Lazy tabSwitchViewModel = mainActivity.tabSwitchViewModel;
        ((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).tabIndex = position;
        if (((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).shownTabs.get(position, true)) {
            // The load runs only when shownTabs reports true for this position, and
            // ResetTabInsertAdAction is built with the same position.
            AdLoader.loadInterstitialAd(10, mainActivity, new ResetTabInsertAdAction(mainActivity, position), null);
        }
    }
}
