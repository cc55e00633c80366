/*
 * Builds the CSJ splash ad slot on the container's thread and sends the load request. It sizes the
 * slot from the container, falling back to screen metrics plus system bar heights when the
 * container reports zero. It converts that size to dp for the express view and passes a
 * SplashLoadCallback that resumes the loader's continuation.
 */
package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.lang.reflect.Field;

import ad.bootstrap.AdSdkManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import ui.SystemFlags;
import ad.util.DisplayUtils;

public final class SplashSlotRunnable implements Runnable {
    public final Activity activity;
    public final CsjSplashAdLoader loader;
    public final TTAdNative adNative;
    public final String requestId;
    public final Continuation continuation;
    public SplashSlotRunnable(CsjSplashAdLoader loader, Activity activity, TTAdNative adNative, String requestId, SafeContinuation continuation) {
        this.loader = loader;
        this.activity = activity;
        this.adNative = adNative;
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        CsjSplashAdLoader adLoader = loader;
        int width = adLoader.container.getWidth();
        int height = adLoader.container.getHeight();
        Context activity = this.activity;
        // A zero width is replaced by the display width in pixels.
        if (width == 0) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
        }
        if (height == 0) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int heightPixels = displayMetrics.heightPixels;
            // Add the navigation bar height when the global "force_fsg_nav_bar" setting is on.
            if ((Boolean) SystemFlags.isCustomRom.getValue() && Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                // A missing resource adds nothing.
                heightPixels += identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
            }
            int statusBarHeight;
            // Custom ROMs read the public status_bar_height dimension; other devices go through
            // reflection below.
            if ((Boolean) SystemFlags.isCustomRom.getValue()) {
                int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
                } else {
                    statusBarHeight = 0;
                }
            } else {
                try {
                    // Read the status bar height resource id from the internal R class.
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    Object instance = dimenClass.getDeclaredConstructor().newInstance();
                    Field field = dimenClass.getField("status_bar_height");
                    // Any reflection or parse failure, including a null field value turned into
                    // the text null, lands in the catch and counts as 0.
                    int resourceId = Integer.parseInt(String.valueOf(field != null ? field.get(instance) : null));
                    if (resourceId > 0) {
                        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    } else {
                        statusBarHeight = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    statusBarHeight = 0;
                }
            }
            // The fallback height is the display height plus the optional navigation bar and the
            // status bar height.
            height = heightPixels + statusBarHeight;
        }
        float widthPx = width;
        float density = DisplayUtils.density;
        // The express size is in dp, rounded to the nearest value: a width of 1080 px at density
        // 2.75 gives 1080 / 2.75 + 0.5 = 393.2, cast to 393, while the image size stays in pixels.
        // The mediation slot turns the shake button on, preload off, and sound on at full volume,
        // with bid notify enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSdkManager.getConfig().adParamsProvider.splashAdId)
                .setExpressViewAcceptedSize((int) (widthPx / density + 0.5F), (int) (height / density + 0.5F))
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashShakeButton(true).setSplashPreLoad(false)
                        .setMuted(false).setVolume(1.0F).setBidNotify(true).build())
                .build();
        // The callback gets the same continuation the loader is suspended on, so its resume ends
        // loadAd.
        SplashLoadCallback callback = new SplashLoadCallback(requestId, adLoader, continuation);
        // The third argument is the load timeout, 3500 ms.
        adNative.loadSplashAd(adSlot, callback, 3500);
    }
}
