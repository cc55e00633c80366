/*
 * Suspension state for LocalSplashLoader.loadAd: on resumption it stores the result and calls
 * loadAd again with itself, so the loader can continue from the saved label.
 */
package ad.splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSplashAdContinuation extends ContinuationImpl {
    /**
     * Holds the value this load was resumed with.
     */
    public Object result;

    public final LocalSplashLoader owner;
    public int label;
    public LoadSplashAdContinuation(LocalSplashLoader localSplashLoader, Continuation completion) {
        super(completion);
        this.owner = localSplashLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of the suspended load.
        this.label |= Integer.MIN_VALUE;
        return owner.loadAd(null, this);
    }

}
