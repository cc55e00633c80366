/*
 * Generic delegate keyed by the property name; reads and writes branch on the same kind value, and
 * the store is fetched anew on every access.
 */
package app.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// kind selects the stored type: 0 float, 1 long, 2 and 3 string
@Suppress("UNCHECKED_CAST")
internal class TypedSettingDelegate<T>(
    private val storageProvider: () -> KeyValueStore,
    private val kind: Int,
) : ReadWriteProperty<Any?, T> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The cast to T is unchecked, so T must match the kind; any kind other than 0, 1 or 2
        // reads through getNullableString.
        return when (kind) {
            0 -> storageProvider().getFloat(property.name)
            1 -> storageProvider().getLong(property.name)
            2 -> readString(property)
            else -> storageProvider().getNullableString(property.name)
        } as T
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        when (kind) {
            // Any Number is accepted and converted, so an Int 5 is stored as 5.0f; a non-Number
            // value throws ClassCastException.
            0 -> storageProvider().putFloat(property.name, (value as Number).toFloat())
            1 -> storageProvider().putLong(property.name, (value as Number).toLong())
            2 -> setString(property, value as String?)
            else -> setString(property, value as String?)
        }
    }

    private fun readString(property: KProperty<*>): String? {
        return storageProvider().getString(property.name)
    }

    private fun setString(property: KProperty<*>, value: String?) {
        storageProvider().putString(property.name, value)
    }
}
