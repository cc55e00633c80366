/*
 * Coroutine body that takes a CoroutineScope as its value and launches a SplashLaunchCoroutine for
 * the launcher activity in it, returning at once without waiting for that child.
 */
package ad.splash;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final SplashAdLauncherActivity activity;
    public SplashStartCoroutine(SplashAdLauncherActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SplashStartCoroutine splashStartCoroutine = new SplashStartCoroutine(activity, completion);
        // The value must be a CoroutineScope, since invokeSuspend casts it before launching.
        splashStartCoroutine.scope = value;
        return splashStartCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance holding the value, then runs the body with Unit.
        return ((SplashStartCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        CoroutineUtils.launch((CoroutineScope) scope, null, 0, new SplashLaunchCoroutine(activity), 3);
        return Unit.INSTANCE;
    }

}
