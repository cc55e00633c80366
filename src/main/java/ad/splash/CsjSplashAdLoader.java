/*
 * Suspending splash loader: loadAd tags the request with a random UUID, posts a SplashSlotRunnable
 * to the container, and suspends until SplashLoadCallback resumes it with an error or success
 * result.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.UUID;

import ad.bootstrap.ActivityAdLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import coroutine.CoroutineUtils;
import app.ui.AdLog;

public final class CsjSplashAdLoader implements ActivityAdLoader {
    public final boolean coldLaunch;
    public final ViewGroup container;
    public CsjSplashAdLoader(FrameLayout container, boolean coldLaunch) {
        this.coldLaunch = coldLaunch;
        this.container = container;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation continuation) {
        Continuation intercepted = CoroutineUtils.intercepted(continuation);
        SafeContinuation cont = new SafeContinuation(intercepted);
        String requestId = UUID.randomUUID().toString();
        AdLog.info("CJAdSdk.AdLoad.Splash", "SplashAd start to load requestId " + requestId);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Posting defers the slot building to the container's message queue, where the runnable
        // reads the container size and falls back to screen metrics when it is zero.
        container.post(new SplashSlotRunnable(this, activity, adNative, requestId, cont));
        // getOrThrow returns the result at once if the callback has already resumed; otherwise it
        // returns the suspended marker.
        return cont.getOrThrow();
    }

}
