package app.ads

import androidx.activity.ComponentActivity

// Supplies the activity's default view model factory.
class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<Any> {
    /**
     * Returned as Any so that it fits the Function0<Any> signature.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
