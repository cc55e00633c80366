package app.core

import app.datastore.PreferenceFlow
import app.datastore.UserPreferences
import app.state.AppState
import h7.c0_2

class DataSyncCoroutine(val owner: CrashHandler) : suspend (c0_2) -> Unit {
    override suspend operator fun invoke(scope: c0_2) {
        val data = ((owner.uploader.value as AppState).preferences.value as UserPreferences).dataStore.data
        // Pairs the datastore flow with BlankCheckCoroutine, so only null or blank values lead to
        // a request.
        val flow = PreferenceFlow(data, 1)
        val collector = BlankCheckCoroutine(owner)
        com.bumptech.glide.f_2.i(flow, collector)
    }
}
