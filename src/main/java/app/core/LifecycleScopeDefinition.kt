/*
 * Supplies ProcessLifecycleOwner's lifecycleScope and ignores the scope and parameters it
 * receives; ModuleRegistrar registers the shared instance as the single CoroutineScope.
 */
package app.core

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LifecycleScopeDefinition(arity: Int) : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? =
        ProcessLifecycleOwner.get().lifecycleScope

    companion object {
        val instance = LifecycleScopeDefinition(2)
    }
}
