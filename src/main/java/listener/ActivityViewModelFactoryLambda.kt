/*
 * Each call returns the activity's current defaultViewModelProviderFactory, for code expecting a
 * function that produces a factory.
 */
package listener

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 提供 Activity 默认的 ViewModel 工厂 */
class ActivityViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
