/*
 * Boolean delegate that writes, logs and calls onChanged only when an assignment differs from the
 * stored value.
 */
package app.cache

import app.ui.AdLog
import kotlin.reflect.KProperty

internal class ObservableBoolCacheProperty(
    private val defaultValue: Boolean,
    private val onChanged: (Boolean) -> Unit,
    private val cacheProvider: () -> KeyValueStore,
) : ObservableCacheProperty<Boolean>() {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBool(property.name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val cache = cacheProvider()
        val oldValue = cache.getBool(property.name, defaultValue)
        // With default false and no entry, assigning false writes nothing and skips onChanged.
        if (oldValue != value) {
            cacheProvider().putBool(property.name, value)
            AdLog.log(
                "CJAdSdk",
                "BoolObservableCacheProperty [${property.name}] after change : $oldValue ==> $value",
            )
            // Called after the write, so reads inside it see the new value.
            onChanged(value)
        }
    }
}
