package com.baidu.mobads.sdk.internal;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/** Hash, enum and container helpers that the release build merged into one class. */
public final class a0_2 {
    private a0_2() {
    }

    /** A single-instance entry of the module, indexed under its type. */
    public static <T> SingleInstanceFactory<T> l(BeanDefinition<T> definition, Module module) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    public static Object q(Object value) {
        return value;
    }

    /** One hash step: the text's hash added to the running hash, times the multiplier. */
    public static int c(String text, int hash, int multiplier) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** The ordinal of an unboxed enum value. */
    public static int a(int value) {
        return value - 1;
    }
}
