/*
 * Acts on the SDK init result for the splash launcher activity. The value given to create is kept
 * in state and read as an InitResult. A privacy block opens the privacy dialog with a
 * NoOpAdService, a success starts the splash load, and any other result does nothing. The body has
 * no suspension point and finishes in one call.
 */
package ad.splash;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import ad.bootstrap.AdSdkManager;
import ad.bootstrap.BlockedByPrivacyState;
import ad.bootstrap.InitResult;
import ad.bootstrap.SuccessState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final SplashAdLauncherActivity activity;
    public SplashNavigationCoroutine(SplashAdLauncherActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SplashNavigationCoroutine splashNavigationCoroutine = new SplashNavigationCoroutine(activity, completion);
        splashNavigationCoroutine.state = value;
        return splashNavigationCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance holding the value, then runs the body with Unit.
        return ((SplashNavigationCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        InitResult initResult = (InitResult) this.state;
        // state is cast before these checks, so a value that is not an InitResult throws
        // ClassCastException.
        if (initResult instanceof BlockedByPrivacyState) {
            NoOpAdService noOpAdService = new NoOpAdService();
            // The dialog flag is true only when the configured channel equals "003".
            boolean channelMatches = com.bumptech.glide.CommonUtils.areEqual(AdSdkManager.getConfig().channelInfoProvider.getChannel(), "003");
            SplashAdLauncherActivity splashAdLauncherActivity = activity;
            splashAdLauncherActivity.showPrivacyDialog(noOpAdService, channelMatches);
        } else if (initResult instanceof SuccessState) {
            // Logs the launch event once UMConfigure reports initialised.
            if (UMConfigure.isInit) {
                MobclickAgent.onEvent(activity, "launch_splash", AdSdkManager.getConfig().channelInfoProvider.getChannel());
            }
            // The load starts whether or not the event was logged.
            SplashAdLauncherActivity.loadSplashAd(activity);
        }
        return Unit.INSTANCE;
    }
}
