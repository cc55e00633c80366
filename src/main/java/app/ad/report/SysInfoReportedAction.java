/*
 * Sets the system-info-reported flag in AdLocalCache to true after CoroutineHelpers.throwOnFailure
 * returns. create ignores the response, so its content is never read. invoke only casts it to
 * ApiResponse, then runs invokeSuspend on a fresh instance with Unit and returns Unit.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.CoroutineHelpers;

public final class SysInfoReportedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SysInfoReportedAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SysInfoReportedAction action = (SysInfoReportedAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        // The value written is always true, so every successful pass leaves the flag in the same
        // state.
        AdLocalCache.INSTANCE.setSysInfoReported(true);
        return kotlin.Unit.INSTANCE;
    }

    public SysInfoReportedAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
