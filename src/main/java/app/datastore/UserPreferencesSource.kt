package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Where the signed-in user's preferences are kept. */
interface UserPreferencesSource {
    /**
     * The interceptor reads the token from here on every request.
     */
    val dataStore: DataStore<Preferences>
}
