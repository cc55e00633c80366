package app.viewmodel2

import androidx.lifecycle.ProcessLifecycleOwner
import com.oblaria.animal.ui.main.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.flow.collectLatest

class TabSwitchAdCoroutine(
    private val viewModel: TabSwitchInsertAdViewModel
) {

    suspend fun run() {
        val currentStateFlow = ProcessLifecycleOwner.get().lifecycle.currentStateFlow
        // collectLatest cancels the collector's work for the previous lifecycle state whenever the
        // process lifecycle state changes.
        currentStateFlow.collectLatest(TabSwitchStateCollector(viewModel, null))
    }
}
