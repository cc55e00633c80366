package com.baidu.mobads.sdk.internal;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/** Hash, enum and container helpers. */
public final class InternalHelpers {
    private InternalHelpers() {
    }

    /** A single-instance entry of the module, indexed under its type. */
    public static <T> SingleInstanceFactory<T> registerSingle(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        // Indexed under the primary type only; no secondary types are bound.
        module.indexPrimaryType(factory);
        return factory;
    }

    public static Object identity(Object value) {
        return value;
    }

    /** One hash step: the text's hash added to the running hash, times the multiplier. */
    public static int hashStep(String text, int hash, int multiplier) {
        // A null text counts as 0. Example: hash 0, text "a" (hash 97), multiplier 31 gives 3007.
        // Overflow wraps.
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** The ordinal of an unboxed enum value. */
    public static int ordinalOf(int value) {
        // Example: 1 gives ordinal 0; 0 gives -1.
        return value - 1;
    }
}
