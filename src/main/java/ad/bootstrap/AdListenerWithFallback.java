/*
 * Turns completion and result-code signals into a success or failure callback, invoked directly on
 * the calling thread. Load, error and shown events only reach the default handlers, and closing is
 * ignored.
 */
package ad.bootstrap;

import androidx.annotation.NonNull;

public final class AdListenerWithFallback implements AdFallbackListener {

    public final kotlin.jvm.functions.Function0 onSuccessCallback;

    public final kotlin.jvm.functions.Function1 onFailureCallback;

    /**
     * The failure callback comes first, the reverse of the field order.
     */
    public AdListenerWithFallback(kotlin.jvm.functions.Function1 onFailureCallback, kotlin.jvm.functions.Function0 onSuccessCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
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
        com.bumptech.glide.RuntimeUtils.defaultOnAdShown(ad, width, height);
    }

    @Override
    public final void onAdClosed(@NonNull Ad ad) {
    }

    @Override
    public final void onDone() {
        onSuccessCallback.invoke();
    }

    @Override
    public final void onCode(int code) {
        // Only code 200 counts as success. For example, 404 is passed as 404 to onFailureCallback,
        // boxed as an Integer for the Function1 call.
        if (code == 200) {
            onSuccessCallback.invoke();
        } else {
            onFailureCallback.invoke(code);
        }
    }
}
