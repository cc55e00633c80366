package app.core

import app.repository.AppRepository
import app.state.AppState
import app.state.AppStateErrorHandler
import app.state.AppStateRequest
import app.state.AppStateResultHandler

/**
 * Collector for preference values: a repository request is made only for a null or blank value,
 * and other values are ignored.
 */
class BlankCheckCoroutine(val owner: CrashHandler) : suspend (String?) -> Unit {
    override suspend operator fun invoke(input: String?) {
        // Only a missing or blank value starts the request
        if (input.isNullOrBlank()) {
            // Both casts throw ClassCastException if appState or repository holds another type.
            val value = owner.appState.value as AppState
            AppRepository.request(
                value.repository.value as AppRepository,
                AppStateRequest(value),
                AppStateResultHandler(value),
                AppStateErrorHandler,
            )
        }
    }
}
