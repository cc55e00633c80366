/*
 * Bridges full-screen ad events to UI-thread callbacks on the given Activity. A shown ad posts
 * onShowCallback, onDone posts onDoneCallback, and onCode hands the code to a runnable that
 * chooses between onDoneCallback and onFailCallback. Closing the ad does nothing here, so the end
 * of the flow is reported only through onDone or onCode.
 */
package ad.bootstrap;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class AdFullScreenListener implements AdFallbackListener {

    public final kotlin.jvm.functions.Function0 onShowCallback;

    public final kotlin.jvm.functions.Function0 onDoneCallback;

    public final kotlin.jvm.functions.Function1 onFailCallback;

    public final Activity activity;

    public AdFullScreenListener(Activity activity, kotlin.jvm.functions.Function0 onShowCallback, kotlin.jvm.functions.Function0 onDoneCallback, kotlin.jvm.functions.Function1 onFailCallback) {
        this.activity = activity;
        this.onShowCallback = onShowCallback;
        this.onDoneCallback = onDoneCallback;
        this.onFailCallback = onFailCallback;
    }

    @Override
    public final void onAdLoaded(@NonNull Ad ad) {
        com.bumptech.glide.RuntimeUtils.defaultOnAdLoaded(ad);
    }

    @Override
    public final void onAdError(int code, String errorMessage) {
        com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, errorMessage);
    }

    @Override
    public final void onAdShown(@NonNull Ad ad, int width, int height) {
        activity.runOnUiThread(new AdCallbackRunnable(onShowCallback, 6));
    }

    /**
     * Left empty, so callers learn that the ad ended only from onDone or onCode.
     */
    @Override
    public final void onAdClosed(@NonNull Ad ad) {
    }

    @Override
    public final void onDone() {
        activity.runOnUiThread(new AdCallbackRunnable(onDoneCallback, 5));
    }

    @Override
    public final void onCode(int code) {
        // Both callbacks go along with the code, and RewardEndRunnable decides which one runs.
        activity.runOnUiThread(new androidx.profileinstaller.RewardEndRunnable(code, onDoneCallback, onFailCallback));
    }
}
