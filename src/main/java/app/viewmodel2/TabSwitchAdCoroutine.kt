/*
 * Watches the whole process's lifecycle state and passes each state to a TabSwitchStateCollector
 * for the view model. collectLatest cancels work on a state when a newer one arrives, and the call
 * does not return while collection continues.
 */
package app.viewmodel2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TabSwitchAdCoroutine(
    private val viewModel: TabSwitchInsertAdViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val currentStateFlow = ProcessLifecycleOwner.get().lifecycle.currentStateFlow
        @Suppress("UNCHECKED_CAST")
        currentStateFlow.collectLatest(TabSwitchStateCollector(viewModel, null) as suspend (Lifecycle.State) -> Unit)
    }
}
