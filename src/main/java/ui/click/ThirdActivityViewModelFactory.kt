/*
 * Like the other producers here, invoking it yields the wrapped activity's default
 * ViewModelProvider.Factory.
 */
package ui.click

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ThirdActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
