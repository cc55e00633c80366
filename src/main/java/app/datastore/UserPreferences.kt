/*
 * Exposes the user preferences DataStore and the keys under which PreferenceMapper reads the
 * user's id, token, profile fields and guest and VIP flags.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class UserPreferences(context: Context) : UserPreferencesSource {

    override val dataStore = context.userDataStore

    companion object {
        /**
         * As a delegated property in the companion, one DataStore instance backs every
         * UserPreferences object.
         */
        private val Context.userDataStore by preferencesDataStore(
            name = "com.cssq.dataStore.userDataStore"
        )

        // 用户相关 key
        val userIdKey = intPreferencesKey("userId")
        /**
         * userId is an Int key, so the mapped UserInfo id is an Int.
         */
        val tokenKey = stringPreferencesKey("token")
        val nicknameKey = stringPreferencesKey("nickname")
        val avatarKey = stringPreferencesKey("avatar")
        val isGuestKey = booleanPreferencesKey("isGuest")
        val isVipKey = booleanPreferencesKey("isVip")
    }
}
