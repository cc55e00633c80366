package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/** Sets the user's VIP flag in the user preferences. */
class EditPreferencesBlock(
    private val isVip: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes only the VIP flag; the other stored preferences keep their values.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.isVipKey] = isVip
    }
}
