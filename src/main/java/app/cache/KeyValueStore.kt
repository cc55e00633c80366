/*
 * Typed get and put calls keyed by name, backed either by an MMKV instance or by an in-memory
 * HashMap. Reads that find nothing return a default: the caller's default for Bool and Int, 0 for
 * Float and Long, and "" or null for text. Storing null text removes the key in both
 * implementations.
 */
package app.cache

import com.tencent.mmkv.MMKV

/** A key-value store the setting delegates read and write, keyed by property name. */
interface KeyValueStore {
    fun getBool(key: String, defaultValue: Boolean): Boolean
    fun putBool(key: String, value: Boolean)
    /**
     * Unlike getBool, the default comes before the key here, and implementations must keep that
     * order.
     */
    fun getInt(defaultValue: Int, key: String): Int
    fun putInt(key: String, value: Int)
    /**
     * Float and Long take no default; a missing key reads as 0.
     */
    fun getFloat(key: String): Float
    fun putFloat(key: String, value: Float)
    fun getLong(key: String): Long
    fun putLong(key: String, value: Long)

    /** The stored text, "" when none is stored. */
    fun getString(key: String): String
    /**
     * Unlike getString, this returns null when the key is missing, which lets a caller tell "never
     * stored" apart from stored empty text.
     */
    fun getNullableString(key: String): String?

    /** Stores the text; null removes the key. */
    fun putString(key: String, value: String?)
}

/** The store over an MMKV instance. */
internal class MmkvStore(private val mmkv: MMKV) : KeyValueStore {
    override fun getBool(key: String, defaultValue: Boolean) = mmkv.decodeBool(key, defaultValue)
    override fun putBool(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
    override fun getInt(defaultValue: Int, key: String) = mmkv.decodeInt(key, defaultValue)
    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
    override fun getFloat(key: String) = mmkv.decodeFloat(key, 0f)
    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }
    override fun getLong(key: String) = mmkv.decodeLong(key, 0L)
    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
    /**
     * The elvis operator turns a null from decodeString into "", so the non-null return type
     * holds.
     */
    override fun getString(key: String) = mmkv.decodeString(key, "") ?: ""
    override fun getNullableString(key: String): String? = mmkv.decodeString(key, null)
    override fun putString(key: String, value: String?) {
        // Removing the key instead of storing null means a later getNullableString returns null
        // and getString returns "".
        if (value == null) mmkv.removeValueForKey(key) else mmkv.encode(key, value)
    }
}

/** A store that keeps its values in memory only. */
internal class MemoryStore : KeyValueStore {
    /**
     * The values live only as long as this instance, and the HashMap has no locking of its own.
     */
    private val values = HashMap<String, Any>()

    /**
     * Each getter casts whatever is stored under the key. If the key was written with a different
     * type, for example putInt("k", 1) followed by getBool("k", false), the cast throws
     * ClassCastException instead of returning the default.
     */
    override fun getBool(key: String, defaultValue: Boolean) = values[key] as Boolean? ?: defaultValue
    override fun putBool(key: String, value: Boolean) {
        values[key] = value
    }
    override fun getInt(defaultValue: Int, key: String) = values[key] as Int? ?: defaultValue
    override fun putInt(key: String, value: Int) {
        values[key] = value
    }
    override fun getFloat(key: String) = values[key] as Float? ?: 0f
    override fun putFloat(key: String, value: Float) {
        values[key] = value
    }
    override fun getLong(key: String) = values[key] as Long? ?: 0L
    override fun putLong(key: String, value: Long) {
        values[key] = value
    }
    override fun getString(key: String) = values[key] as String? ?: ""
    override fun getNullableString(key: String) = values[key] as String?
    override fun putString(key: String, value: String?) {
        // As in MmkvStore, null text removes the entry, so a later read returns the empty default.
        if (value == null) values.remove(key) else values[key] = value
    }
}
