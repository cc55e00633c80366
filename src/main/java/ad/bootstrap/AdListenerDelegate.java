/*
 * Routes ad events to a show callback and a finish callback on the Activity's UI thread, with the
 * behaviour chosen by the type mode fixed at construction. Modes 0 and 1 report the shown event to
 * the default handler with zero size, while any other mode forwards the real width and height. An
 * error ends the flow in every mode except 0, where it only reaches the default handler and the
 * finish callback waits for a close.
 */
package ad.bootstrap;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class AdListenerDelegate implements AdCallback {

    /**
     * Modes 0 and 1 have their own branches, and any other value, negatives included, takes the
     * default branches.
     */
    public final int type;

    public final kotlin.jvm.functions.Function0 onShowCallback;

    public final kotlin.jvm.functions.Function0 onFinishCallback;

    public final Activity activity;

    public AdListenerDelegate(Activity activity, kotlin.jvm.functions.Function0 onShowCallback, kotlin.jvm.functions.Function0 onFinishCallback, int type) {
        this.type = type;
        this.activity = activity;
        this.onShowCallback = onShowCallback;
        this.onFinishCallback = onFinishCallback;
    }

    @Override
    public final void onAdLoaded(@NonNull Ad ad) {
        com.bumptech.glide.RuntimeUtils.defaultOnAdLoaded(ad);
    }

    @Override
    public final void onAdError(int code, String errorMessage) {
        // With type 1, an error with code 3 is first passed to the default handler and then
        // onFinishCallback is posted, so a failed ad still ends the flow. With type 0, the same
        // error posts nothing.
        switch (type) {
            case 0:
                com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, errorMessage);
                return;
            case 1:
                com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, errorMessage);
                activity.runOnUiThread(new AdCallbackRunnable(onFinishCallback, 4));
                return;
            default:
                com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, errorMessage);
                activity.runOnUiThread(new AdCallbackRunnable(onFinishCallback, 9));
                return;
        }
    }

    @Override
    public final void onAdShown(@NonNull Ad ad, int width, int height) {
        switch (type) {
            case 0:
                com.bumptech.glide.RuntimeUtils.defaultOnAdShown(ad, 0, 0);
                activity.runOnUiThread(new AdCallbackRunnable(onShowCallback, 0));
                return;
            case 1:
                com.bumptech.glide.RuntimeUtils.defaultOnAdShown(ad, 0, 0);
                activity.runOnUiThread(new AdCallbackRunnable(onShowCallback, 2));
                return;
            default:
                com.bumptech.glide.RuntimeUtils.defaultOnAdShown(ad, width, height);
                activity.runOnUiThread(new AdCallbackRunnable(onShowCallback, 7));
                return;
        }
    }

    @Override
    public final void onAdClosed(@NonNull Ad ad) {
        // Every mode posts onFinishCallback on close, and only the tag differs.
        switch (type) {
            case 0:
                activity.runOnUiThread(new AdCallbackRunnable(onFinishCallback, 1));
                return;
            case 1:
                activity.runOnUiThread(new AdCallbackRunnable(onFinishCallback, 3));
                return;
            default:
                activity.runOnUiThread(new AdCallbackRunnable(onFinishCallback, 8));
                return;
        }
    }
}
