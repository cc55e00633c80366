package app.viewmodel2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The lifecycle's state as it changes; call on the main thread. */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() = MutableStateFlow(currentState).also { flow ->
        addObserver(LifecycleEventObserver { _, _ -> flow.value = currentState })
    }
