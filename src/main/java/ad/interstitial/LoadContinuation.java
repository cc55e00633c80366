/*
 * Holds the suspended state of LocalInsertAdLoader.loadAd between suspensions. On resumption it
 * stores the incoming result and re-enters loadAd with itself as the continuation.
 */
package ad.interstitial;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LocalInsertAdLoader owner;

    public LoadContinuation(LocalInsertAdLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended load.
        this.label |= 0x80000000;
        return owner.loadAd(null, this);
    }

}
