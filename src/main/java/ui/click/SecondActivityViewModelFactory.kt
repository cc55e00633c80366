/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is invoked as a
 * factory producer.
 */
package ui.click

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
