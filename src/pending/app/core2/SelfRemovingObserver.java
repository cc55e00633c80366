/*
 * Registers itself on the given lifecycle when constructed and unregisters itself on ON_DESTROY.
 * EffectRemover can also remove it early through its public lifecycle field. The handler argument
 * is not stored.
 */
package app.core2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import effects.EffectHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class SelfRemovingObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;

    public SelfRemovingObserver(EffectHandler handler, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // lifecycle is assigned before addObserver, because addObserver can replay events up to
        // the current state while the constructor is still running.
        lifecycle.addObserver(this);

        // Looks up the type argument of the handler's base class; the result is not kept.
        try {
            Class<?> type = EffectHandler.class;
            // The walk starts from EffectHandler.class itself, not the handler's runtime class. If
            // no ancestor has AppHelper as its direct superclass, type ends up null after Object.
            while (type != null && type.getSuperclass() != AppHelper.class) {
                type = type.getSuperclass();
            }

            if (type != null) {
                Type genericSuperclass = type.getGenericSuperclass();
                if (genericSuperclass instanceof ParameterizedType) {
                    Type[] typeArguments = ((ParameterizedType)genericSuperclass).getActualTypeArguments();
                    if (typeArguments.length > 0) {
                        // A type argument that is not a plain Class throws ClassCastException
                        // here, which the catch below swallows.
                        Class<?> effectType = (Class<?>) typeArguments[0];
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            // After removal the observer receives no further events, so a later lifecycle change
            // cannot reach it.
            lifecycle.removeObserver(this);
        }
    }
}
