/*
 * Builds settings delegates from a store-provider function: each constant is itself callable, and
 * invoke forwards to that constant's createDelegate. PLAIN gives a Boolean delegate defaulting to
 * false, and INT, LONG, LAZY and DEFAULT pass kinds 0 to 3 to TypedSettingDelegate. The declared
 * return type exposes only getValue, even though every delegate built here also implements
 * setValue.
 */
package app.cache

import kotlin.properties.ReadOnlyProperty

enum class CacheFactory : (() -> KeyValueStore) -> ReadOnlyProperty<Any?, Any?> {
    PLAIN {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = BoolSettingDelegate(cacheProvider, false)
    },
    INT {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = TypedSettingDelegate(cacheProvider, 0)
    },
    /**
     * Uses IntSettingDelegate with 0, unlike the kind-based constants.
     */
    SHARED {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = IntSettingDelegate(cacheProvider, 0)
    },
    LONG {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = TypedSettingDelegate(cacheProvider, 1)
    },
    LAZY {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = TypedSettingDelegate(cacheProvider, 2)
    },
    DEFAULT {
        override fun createDelegate(
            cacheProvider: () -> KeyValueStore,
        ): ReadOnlyProperty<Any?, Any?> = TypedSettingDelegate(cacheProvider, 3)
    };

    /**
     * Each constant overrides this; the delegate it returns calls cacheProvider on every access
     * rather than once here.
     */
    internal abstract fun createDelegate(cacheProvider: () -> KeyValueStore): ReadOnlyProperty<Any?, Any?>

    override fun invoke(cacheProvider: () -> KeyValueStore): ReadOnlyProperty<Any?, Any?> =
        createDelegate(cacheProvider)
}
