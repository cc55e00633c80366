package app.mainthread;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine exception handler that, below API 28, passes uncaught exceptions in coroutines to the
 * handler returned by `Thread.getUncaughtExceptionPreHandler()`, if that method exists and is public and static.
 * <p>
 * The method lookup runs once and its result is cached.
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the lookup has run, afterwards the method found or null
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // From API 28 on, this returns without forwarding the exception anywhere.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }

        Object cached = _preHandler;
        Method preHandlerMethod;
        // If the field still holds this, the lookup has not run yet. A cached null is a real
        // result: the method is unavailable, so it is not looked up again.
        if (cached != this) {
            preHandlerMethod = (Method) cached;
        } else {
            Method getUncaughtExceptionPreHandler;
            try {
                getUncaughtExceptionPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                // A non-public or instance method counts as absent, because invoke(null) below
                // only works on a static method.
                if (!Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers())
                        || !Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
                    getUncaughtExceptionPreHandler = null;
                }
            } catch (Throwable throwable) {
                // Unavailable.
                getUncaughtExceptionPreHandler = null;
            }
            // Threads racing here may each run the lookup, but they all store the same result.
            _preHandler = getUncaughtExceptionPreHandler;
            preHandlerMethod = getUncaughtExceptionPreHandler;
        }

        Object preHandlerResult = null;
        if (preHandlerMethod != null) {
            try {
                preHandlerResult = preHandlerMethod.invoke(null);
            } catch (IllegalAccessException | InvocationTargetException invocationTargetException) {
                // The reflection exception itself is rethrown, not its cause, even though
                // handleException declares no checked exceptions.
                throw PreHandlerExceptionHandler.<RuntimeException>sneakyThrow(invocationTargetException);
            }
        }
        // A null result or a result that is not a handler is ignored.
        Thread.UncaughtExceptionHandler preHandler = preHandlerResult instanceof Thread.UncaughtExceptionHandler ? ((Thread.UncaughtExceptionHandler) preHandlerResult) : null;
        if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
