/*
 * Adapts an untyped () -> Any provider, and kind 0 requires its result to be a
 * ViewModelStoreOwner.
 */
package app.ui.listener

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 包装另一个提供器：
 *  - 0：返回其结果（ViewModelStoreOwner）。
 *  - 其他：仅调用它，返回 Unit。
 */
internal class StoreOwnerProducer(
    private val producer: () -> Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> producer() as ViewModelStoreOwner
        else -> {
            // The result is discarded, and callers get Unit.
            producer()
            Unit
        }
    }
}
