package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;

import h7.d0_2;

/**
 * Stores the received response's data as a ReportBehaviorBean. create makes a fresh instance per
 * call, so responses are never shared.
 */
public final class ReportBehaviorSaveAction extends s6.i implements y6.p_2 {

    public Object response;

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        ReportBehaviorSaveAction action = new ReportBehaviorSaveAction(2, continuation);
        action.response = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportBehaviorSaveAction action = (ReportBehaviorSaveAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The data cast throws if the response carries no ReportBehaviorBean.
        d0_2.e0(obj);
        ((ReportBehaviorBean) ((ApiResponse) this.response).getData()).save();
        return m6.m_2.a;
    }

    public ReportBehaviorSaveAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
