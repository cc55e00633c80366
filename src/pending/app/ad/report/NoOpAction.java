package app.ad.report;

import com.ralterix.android.ad.network.ApiResponse;

import h7.d0_2;

/**
 * Takes a response and only calls d0_2.e0 on its input. It always returns unit and stores nothing.
 */
public final class NoOpAction extends s6.i implements y6.p_2 {

    @Override
    public final q6.e_2 create(Object obj, q6.e_2 continuation) {
        return new NoOpAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpAction action = (NoOpAction) create((ApiResponse) obj, (q6.e_2) obj2);
        m6.m_2 unit = m6.m_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d0_2.e0(obj);
        return m6.m_2.a;
    }

    public NoOpAction(int arity, q6.e_2 continuation) {
        super(arity, continuation);
    }
}
