/*
 * Takes the user preferences data store's data flow, wraps it in PreferenceFlow with FieldToken,
 * and collects it through RuntimeUtils.collectLatest, passing each value to BlankCheckCoroutine,
 * which requests only on null or blank input.
 */
package app.core

import app.datastore.FieldToken
import app.datastore.PreferenceFlow
import app.datastore.UserPreferences
import app.state.AppState
import kotlinx.coroutines.CoroutineScope

class DataSyncCoroutine(val owner: CrashHandler) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val data = ((owner.appState.value as AppState).preferences.value as UserPreferences).dataStore.data
        val flow = PreferenceFlow(data, FieldToken)
        val collector = BlankCheckCoroutine(owner)
        com.bumptech.glide.RuntimeUtils.collectLatest(flow, collector)
    }
}
