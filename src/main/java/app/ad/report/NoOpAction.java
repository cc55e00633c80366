/*
 * Has the same create, invoke and invokeSuspend shape as the other response handlers in this
 * package, but touches no cache or bean. create drops the response argument. invoke still casts it
 * to ApiResponse first, so an argument of another type fails with ClassCastException before
 * invokeSuspend runs.
 */
package app.ad.report;

import com.ralterix.android.repository.network.api.ApiResponse;

import h7.CoroutineHelpers;

/**
 * Takes a response and only calls CoroutineHelpers.throwOnFailure on its input. It always returns unit and stores nothing.
 */
public final class NoOpAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NoOpAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NoOpAction action = (NoOpAction) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    public NoOpAction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
