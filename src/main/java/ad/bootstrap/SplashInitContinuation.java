package ad.bootstrap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AdLog;

import com.ralterix.android.ad.core.splash.SplashAdManager;

/**
 * Coroutine body run with each init result; on success it hooks the splash manager to the process
 * lifecycle.
 */
public final class SplashInitContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SplashInitContinuation(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each invocation gets a fresh copy holding its own result, so concurrent results do not
        // overwrite each other.
        SplashInitContinuation copy = new SplashInitContinuation(2, continuation);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SplashInitContinuation copy = (SplashInitContinuation) create((InitResult) o, (kotlin.coroutines.Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the stored value is read.
        h7.CoroutineHelpers.throwOnFailure(result);

        InitResult value = (InitResult) this.result;
        if (value instanceof SuccessState) {
            AdLog.info("CJAdSdk.Init", "AdSdk init success. ");
            AdSdkManager manager = AdSdkManager.INSTANCE;
            SplashAdManager splashManager = AdSdkManager.getSplashManager();

            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            // Registering on the process lifecycle lets the splash manager see app foreground and
            // background changes.
            lifecycle.addObserver(splashManager);

        } else if (value instanceof ErrorState) {
            // Errors are only logged; no retry happens here.
            AdLog.error("CJAdSdk.Init", ((ErrorState) value).message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
