/*
 * Adapts ad lifecycle events to two no-argument callbacks: a shown event invokes onShowCallback
 * and a closed event invokes onFinishCallback, both on whichever thread delivers the event. Load
 * and error events go only to the shared default handlers and never reach either callback.
 */
package ad.bootstrap;

import androidx.annotation.NonNull;

public final class AdCallbackDelegate implements AdCallback {

    public final kotlin.jvm.functions.Function0 onShowCallback;

    public final kotlin.jvm.functions.Function0 onFinishCallback;

    public AdCallbackDelegate(kotlin.jvm.functions.Function0 onShowCallback, kotlin.jvm.functions.Function0 onFinishCallback) {
        this.onShowCallback = onShowCallback;
        this.onFinishCallback = onFinishCallback;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        com.bumptech.glide.RuntimeUtils.defaultOnAdLoaded(ad);
    }

    @Override
    public final void onAdError(int code, String errorMessage) {
        com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, errorMessage);
    }

    @Override
    public final void onAdShown(@NonNull Ad ad, int width, int height) {
        onShowCallback.invoke();
    }

    @Override
    public final void onAdClosed(@NonNull Ad ad) {
        onFinishCallback.invoke();
    }
}
