package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.d0_2;

import util.DateUtil;

import java.util.Calendar;

/**
 * Marks activation as reported and schedules the re-activation time. The response content is never
 * read.
 */
public final class ActiveReportAction extends s6.i implements y6.p_2 {

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        return new ActiveReportAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs immediately, and unit is always returned.
        ActiveReportAction action = (ActiveReportAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.e0(obj);
        AdLocalCache.INSTANCE.setActiveReported(true);
        // static read; makes sure DateUtil is initialised
        int value = DateUtil.value;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 5 is Calendar.DATE, so this gives the same clock time one day later, rolling month
        // and year over as needed.
        calendar.add(5, 1);
        AdLocalCache.INSTANCE.setReActiveReportTime(calendar.getTimeInMillis());
        return m6.m_2.a;
    }

    public ActiveReportAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
