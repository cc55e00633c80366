package app.core

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Gives the process-wide lifecycle scope, so work launched on it is not tied to any one activity.
 */
class LifecycleScopeDefinition(arity: Int) : (y8.a_2, v8.a_2) -> Any? {
    override operator fun invoke(scope: y8.a_2, params: v8.a_2): Any? =
        ProcessLifecycleOwner.get().lifecycleScope

    companion object {
        val instance = LifecycleScopeDefinition(2)
    }
}
