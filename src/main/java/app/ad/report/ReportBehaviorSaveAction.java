/*
 * Saves the ReportBehaviorBean carried in a response. create stores the incoming argument in
 * response. Once CoroutineHelpers.throwOnFailure returns, invokeSuspend casts response to
 * ApiResponse, casts its getData() to ReportBehaviorBean and calls save. invoke makes a fresh
 * instance per call and returns Unit whatever invokeSuspend yields.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;

import h7.CoroutineHelpers;

public final class ReportBehaviorSaveAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Written only by create. If it is null, or its data is not a ReportBehaviorBean,
     * invokeSuspend throws instead of saving.
     */
    public Object response;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReportBehaviorSaveAction action = new ReportBehaviorSaveAction(2, continuation);
        action.response = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportBehaviorSaveAction action = (ReportBehaviorSaveAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        ((ReportBehaviorBean) ((ApiResponse) this.response).getData()).save();
        return kotlin.Unit.INSTANCE;
    }

    public ReportBehaviorSaveAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
