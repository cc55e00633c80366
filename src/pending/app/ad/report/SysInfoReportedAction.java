package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import h7.d0_2;

/**
 * Ignores the response content and only sets the system-info-reported flag. create keeps no
 * reference to the response.
 */
public final class SysInfoReportedAction extends s6.i implements y6.p_2 {

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        return new SysInfoReportedAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SysInfoReportedAction action = (SysInfoReportedAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.e0(obj);
        AdLocalCache.INSTANCE.setSysInfoReported$core_release(true);
        return m6.m_2.a;
    }

    public SysInfoReportedAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
