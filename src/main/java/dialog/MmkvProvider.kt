package dialog

import com.tencent.mmkv.MMKV

/** Holds the lazily created MMKV instance used by the dialog helpers. */
internal object MmkvProvider {
    /**
     * Created on first access and then shared by all readers.
     */
    val instance: Lazy<Any?> = lazy { MMKV.defaultMMKV() }
}
