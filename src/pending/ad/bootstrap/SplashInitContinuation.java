package ad.bootstrap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AdLog;

import com.ralterix.android.ad.core.splash.SplashAdManager;

/**
 * Coroutine body run with each init result; on success it hooks the splash manager to the process
 * lifecycle.
 */
public final class SplashInitContinuation extends s6.i implements y6.p_2 {

    public SplashInitContinuation(int arity, q6.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final q6.e_2 create(Object value, q6.e_2 continuation) {
        // Each invocation gets a fresh copy holding its own result, so concurrent results do not
        // overwrite each other.
        SplashInitContinuation copy = new SplashInitContinuation(2, continuation);
        copy.result = value;
        return copy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SplashInitContinuation copy = (SplashInitContinuation) create((InitResult) o, (q6.e_2) o1);
        m6.m_2 unit = m6.m_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the stored value is read.
        h7.d0_2.e0(result);

        InitResult value = (InitResult) this.result;
        if (value instanceof SuccessState) {
            AdLog.info("CJAdSdk.Init", "AdSdk init success. ");
            AdSdkManager manager = AdSdkManager.INSTANCE;
            SplashAdManager splashManager = AdSdkManager.getSplashManager();

            Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
            // Registering on the process lifecycle lets the splash manager see app foreground and
            // background changes.
            lifecycle.addObserver(splashManager);

        } else if (value instanceof ErrorState) {
            // Errors are only logged; no retry happens here.
            AdLog.error("CJAdSdk.Init", ((ErrorState) value).message);
        }
        return m6.m_2.a;
    }
}
