/*
 * Sets one tab's shownTabs entry to false in MainActivity's TabSwitchInsertAdViewModel. The tab
 * index is fixed when the action is constructed, so each tab needs its own instance.
 */
package app.ui.listener

import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel

/**
 * 将指定 Tab 在 [TabSwitchInsertAdViewModel] 中的标记置为 false。
 */
internal class ResetTabInsertAdAction(
    private val activity: MainActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        (activity.tabSwitchViewModel.value as TabSwitchInsertAdViewModel).shownTabs.put(index, false)
    }
}
