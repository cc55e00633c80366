/*
 * Coroutine body that starts a splash load for the SplashAdManager. It reads the manager's
 * activity from its weak reference and publishes Closed to the state flow when that activity is
 * gone. It also publishes Closed when the activity is not a ColdLaunchActivity and the local cache
 * forbids a splash. Otherwise it publishes Loading and, outside a cold launch, opens
 * HotSplashAdLauncherActivity. The body has no suspension point, so a single invokeSuspend call
 * runs it to the end.
 */
package ad.splash;

import android.app.Activity;
import android.content.Intent;

import com.ralterix.android.ad.core.splash.ColdLaunchActivity;
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity;
import com.ralterix.android.ad.core.splash.SplashAdManager;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.CoroutineUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.AdLog;

public final class SplashAdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashAdManager manager;
    public SplashAdLoadCoroutine(SplashAdManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashAdLoadCoroutine(manager, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance and runs the body with Unit; the value argument is not
        // used.
        return ((SplashAdLoadCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state;
        CoroutineUtils.throwOnFailure(result);
        Activity activity = (Activity) this.manager.activityRef.get();
        ClosedState closedState = ClosedState.INSTANCE;
        MutableStateFlow stateFlow = this.manager.stateFlow;
        if (activity == null) {
            stateFlow.setValue(closedState);
        } else {
            // A cold-launch activity skips the cache check, so it always moves on to Loading.
            if (!(activity instanceof ColdLaunchActivity) && !AdLocalCache.INSTANCE.canShowSplashAd()) {
                stateFlow.setValue(closedState);
            } else {
                state = LoadingState.INSTANCE;
                stateFlow.setValue(state);
                Activity current = (Activity) this.manager.activityRef.get();
                // coldLaunch comes from a second read of the weak reference; if the reference has
                // been cleared since the first read, coldLaunch is false and the hot launcher
                // starts.
                boolean coldLaunch = current != null && current instanceof ColdLaunchActivity;
                AdLog.info("CJAdSdk.AdLoad.Splash", "SplashAdManager start to loadSplashAd , coldLaunch " + coldLaunch + " , from activity " + activity.getClass().getName());
                if (!coldLaunch) {
                    Intent intent = new Intent(activity, HotSplashAdLauncherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

}
