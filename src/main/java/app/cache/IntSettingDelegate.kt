/*
 * Property delegate that keeps an Int in the store under the property's name, fetching the store
 * from storageProvider on each access and handing defaultValue to getInt on reads.
 */
package app.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntSettingDelegate(
    private val storageProvider: () -> KeyValueStore,
    private val defaultValue: Int,
) : ReadWriteProperty<Any?, Int> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return storageProvider().getInt(defaultValue, property.name)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        storageProvider().putInt(property.name, value)
    }
}
