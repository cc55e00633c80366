/*
 * Stores a black-list flag from a response in AdConfigCache. create keeps the argument in
 * response. invokeSuspend reads its BlackBean data and passes setBlack the result of
 * CommonUtils.areEqual between isBlack() and the string "1". invoke builds a new instance per call
 * and returns Unit.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.model.BlackBean;

import h7.CoroutineHelpers;

public final class BlackListAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create. invokeSuspend needs it to be an ApiResponse whose data is a BlackBean,
     * or its casts throw.
     */
    public Object response;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BlackListAction action = new BlackListAction(2, continuation);
        action.response = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BlackListAction action = (BlackListAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        AdConfigCache.INSTANCE.setBlack(com.bumptech.glide.CommonUtils.areEqual(((BlackBean) ((ApiResponse) this.response).getData()).isBlack(), "1"));
        return kotlin.Unit.INSTANCE;
    }

    public BlackListAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
