/*
 * Sets the re-active-reported flag in AdLocalCache to true once CoroutineHelpers.throwOnFailure
 * returns normally. Nothing from the response is kept: create drops the argument, and invoke runs
 * invokeSuspend on the new instance with Unit and returns Unit.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.CoroutineHelpers;

public final class ReActiveReportedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReActiveReportedAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReActiveReportedAction action = (ReActiveReportedAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        // Only the flag changes here. The re-report time that ActiveReportAction stores through
        // setReActiveReportTime is left as it was.
        AdLocalCache.INSTANCE.setReActiveReported(true);
        return kotlin.Unit.INSTANCE;
    }

    public ReActiveReportedAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
