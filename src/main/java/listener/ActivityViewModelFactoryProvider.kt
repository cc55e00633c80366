/*
 * Returns the activity's defaultViewModelProviderFactory on every call, for callers that take a
 * factory-producing function.
 */
package listener

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 提供 Activity 默认的 ViewModel 工厂 */
class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
