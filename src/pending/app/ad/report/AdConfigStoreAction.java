package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;

import h7.d0_2;

/**
 * Stores the received response's data as an AdConfigBean. Each call gets a fresh instance holding
 * its own response.
 */
public final class AdConfigStoreAction extends s6.i implements y6.p_2 {

    public Object response;

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        AdConfigStoreAction action = new AdConfigStoreAction(2, continuation);
        action.response = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdConfigStoreAction action = (AdConfigStoreAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The data cast throws if the response carries no AdConfigBean.
        d0_2.e0(obj);
        ((AdConfigBean) ((ApiResponse) this.response).getData()).save();
        return m6.m_2.a;
    }

    public AdConfigStoreAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
