package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.d0_2;

/**
 * Ignores the response content and only sets the re-activation-reported flag. create keeps no
 * reference.
 */
public final class ReActiveReportedAction extends s6.i implements y6.p_2 {

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        return new ReActiveReportedAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReActiveReportedAction action = (ReActiveReportedAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.e0(obj);
        AdLocalCache.INSTANCE.setReActiveReported(true);
        return m6.m_2.a;
    }

    public ReActiveReportedAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
