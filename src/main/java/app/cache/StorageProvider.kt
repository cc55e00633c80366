package app.cache

import com.tencent.mmkv.MMKV

enum class StorageProvider : () -> KeyValueStore {
    MMKV_PROVIDER {
        override fun invoke(): KeyValueStore {
            // Builds a new wrapper on each call.
            return MmkvStore(MMKV.defaultMMKV())
        }
    },
    MEMORY_PROVIDER {
        private val store = MemoryStore()

        override fun invoke(): KeyValueStore {
            // Every call returns the same store, so values persist between calls.
            return store
        }
    },
}
