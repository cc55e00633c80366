/*
 * Coroutine body run for each SDK init result. On SuccessState it logs and registers the splash ad
 * manager as an observer of the process lifecycle, and on ErrorState it logs the error message.
 * create builds a new instance holding the incoming value, and invoke runs that instance at once.
 */
package ad.bootstrap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AdLog;

import com.ralterix.android.ad.core.splash.SplashAdManager;

public final class SplashInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public SplashInitCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SplashInitCoroutine copy = new SplashInitCoroutine(2, continuation);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call works on its own copy holding that call's value. invoke returns Unit rather
        // than the body's result.
        SplashInitCoroutine copy = (SplashInitCoroutine) create((InitResult) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before the init result is read.
        h7.CoroutineHelpers.throwOnFailure(result);

        InitResult value = (InitResult) this.result;
        if (value instanceof SuccessState) {
            AdLog.info("CJAdSdk.Init", "AdSdk init success. ");
            SplashAdManager splashManager = AdSdkManager.getSplashManager();

            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            // The observer is registered only after a successful init, so a failed init never
            // attaches the splash manager to the process lifecycle.
            lifecycle.addObserver(splashManager);

        } else if (value instanceof ErrorState) {
            AdLog.error("CJAdSdk.Init", ((ErrorState) value).message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
