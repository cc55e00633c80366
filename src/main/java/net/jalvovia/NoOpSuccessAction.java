/*
 * Suspend action that ignores its response and finishes at once with Unit; ApiErrorMapper.execute
 * uses it when bit 2 of the mask is set. invoke builds a fresh instance through create and runs
 * its body directly, without resuming it.
 */
package net.jalvovia;

import coroutine.CoroutineUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * No-op suspend action used as the default success callback for an API response.
 */
public final class NoOpSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public final Continuation create(Object value, Continuation completion) {
                return new NoOpSuccessAction(2, completion);
        }

        @Override
        public final Object invoke(Object response, Object completion) {
                NoOpSuccessAction continuation = (NoOpSuccessAction) create(response, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
                // Rethrows if the result passed in holds a failure; otherwise the body does
                // nothing.
                CoroutineUtils.throwOnFailure(result);
                return Unit.INSTANCE;
        }

        /**
         * Arity 2 matches the two parameters of Function2.
         */
        public NoOpSuccessAction(int arity, Continuation completion) {
                super(arity, completion);
        }
}
