/*
 * Supplies, as a callable object, the coroutine scope tied to the whole process lifecycle from
 * ProcessLifecycleOwner.
 */
package cjad.report

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object ProcessScopeProvider : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
