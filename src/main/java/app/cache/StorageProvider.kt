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
        override fun invoke(): KeyValueStore {
            // Each call returns a fresh store, so values do not persist between calls.
            return MemoryStore()
        }
    },
}
