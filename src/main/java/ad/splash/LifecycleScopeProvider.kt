/*
 * Returns the process-wide lifecycle scope, so work launched through it follows the app process
 * lifecycle rather than one activity.
 */
package ad.splash

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopeProvider : () -> LifecycleCoroutineScope {

    override fun invoke(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}
