package history

import com.tencent.mmkv.MMKV

/** The search history: one comma-joined string of keywords, oldest first, kept in MMKV. */
object SearchHistoryStore {
    private const val KEY = "search_history"

    /**
     * A missing key or a null decode both read as an empty string.
     */
    fun read(): Any = MMKV.defaultMMKV().decodeString(KEY, "") ?: ""

    fun write(value: String) {
        MMKV.defaultMMKV().encode(KEY, value)
    }
}
