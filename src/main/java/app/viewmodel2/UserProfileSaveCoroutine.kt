/*
 * Edits the user preferences DataStore with EditPreferencesBlock(true, null). The view model's
 * lazy state must already hold an AppState whose preferences value is a UserPreferencesSource, or
 * the casts throw.
 */
package app.viewmodel2

import androidx.datastore.preferences.core.edit
import app.datastore.EditPreferencesBlock
import app.datastore.UserPreferencesSource
import app.state.AppState
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel

class UserProfileSaveCoroutine(
    private val viewModel: UserProfileViewModel
) {

    suspend fun run() {
        val value = viewModel.lazyState.value
        val prefs = (value as AppState).preferences.value as UserPreferencesSource
        prefs.dataStore.edit(EditPreferencesBlock(true, null))
    }
}
