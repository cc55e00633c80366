/*
 * Holds the suspended state of LocalFeedAdLoader.loadAd as a Kotlin coroutine continuation: the
 * resumed result and the state label live here, and resuming calls loadAd again with this object
 * so it continues where it stopped.
 */
package ad.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedAdLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LocalFeedAdLoader outer;

    public FeedAdLoadContinuation(LocalFeedAdLoader localFeedAdLoader, Continuation continuation) {
        super(continuation);
        this.outer = localFeedAdLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering loadAd
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAd(null, this);
    }
}
