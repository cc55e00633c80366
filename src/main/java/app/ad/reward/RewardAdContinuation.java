/*
 * Holds the resumption state of a suspending loadAd call on NoOpAdService; resuming it stores the
 * result and calls loadAd again with this object as its continuation.
 */
package app.ad.reward;

import ad.splash.NoOpAdService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RewardAdContinuation extends ContinuationImpl {
    public final NoOpAdService owner;
    public Object result;
    public int label;

    public RewardAdContinuation(NoOpAdService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes 1 | Integer.MIN_VALUE,
        // which is -2147483647.
        this.label = i | Integer.MIN_VALUE;
        return this.owner.loadAd(null, this);
    }
}
