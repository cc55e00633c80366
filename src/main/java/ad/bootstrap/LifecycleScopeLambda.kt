/*
 * Supplies the process-wide lifecycleScope of ProcessLifecycleOwner, a scope not tied to any
 * single Activity, just as ProcessLifecycleScopeLambda does.
 */
package ad.bootstrap

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** 返回进程生命周期的协程作用域 */
object LifecycleScopeLambda : Function0<CoroutineScope> {
    override fun invoke(): CoroutineScope =
        ProcessLifecycleOwner.get().lifecycleScope
}
