/*
 * Property delegate that keeps a Boolean in the store from storageProvider, keyed by the
 * property's own name, so renaming the property changes the key it reads and writes.
 */
package app.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BoolSettingDelegate(
    private val storageProvider: () -> KeyValueStore,
    private val defaultValue: Boolean,
) : ReadWriteProperty<Any?, Boolean> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return storageProvider().getBool(property.name, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        storageProvider().putBool(property.name, value)
    }
}
