/*
 * Records in AdLocalCache that the active report succeeded, then stores a time one day from now as
 * the re-report time. invoke builds a fresh instance through create and runs invokeSuspend on it
 * at once with Unit, so each call works on its own copy and the response argument is never read.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.CoroutineHelpers;

import java.util.Calendar;

public final class ActiveReportAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ActiveReportAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActiveReportAction action = (ActiveReportAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        AdLocalCache.INSTANCE.setActiveReported(true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding to Calendar.DATE gives the same clock time one day later, rolling month
        // and year over as needed.
        calendar.add(Calendar.DATE, 1);
        // The value is in epoch milliseconds. The gap from now is usually 86,400,000, but a
        // daylight-saving change in between makes it an hour longer or shorter.
        AdLocalCache.INSTANCE.setReActiveReportTime(calendar.getTimeInMillis());
        return kotlin.Unit.INSTANCE;
    }

    public ActiveReportAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
