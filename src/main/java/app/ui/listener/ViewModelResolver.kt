/*
 * Gets an activity-scoped ViewModel through Koin's getViewModel, and kind chooses which ViewModel
 * class comes back.
 */
package app.ui.listener

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 通过 Koin 为 ComponentActivity 解析 ViewModel：
 *  - 0 ：UserProfileViewModel
 *  - 其他：TabSwitchInsertAdViewModel
 */
internal class ViewModelResolver(
    private val origin: ComponentActivity,
    private val kind: Int,
) : () -> ViewModel {
    /**
     * Only kind 0 gives UserProfileViewModel; any other value, negatives included, gives
     * TabSwitchInsertAdViewModel.
     */
    override fun invoke(): ViewModel = when (kind) {
        0 -> origin.getViewModel<UserProfileViewModel>()
        else -> origin.getViewModel<TabSwitchInsertAdViewModel>()
    }
}
