/*
 * Turns each Preferences snapshot from a DataStore into one value for the downstream collector,
 * picked by an integer mode; PreferenceFlow wraps its collector in this class for the five listed
 * modes. Modes 0 to 3 cast the value to Preferences, so their source must emit Preferences.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

// PreferenceMapper / PreferenceFlow 的映射模式
internal const val FieldDeviceId = 0
internal const val FieldToken = 1
internal const val FieldUser = 2
internal const val FieldIsVip = 3
internal const val FieldNonNull = 4

internal class PreferenceMapper(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any mode without its own branch, FieldNonNull included, drops null values and passes the
        // others on unchanged.
        when (mode) {
            FieldDeviceId -> downstream.emit(
                (value as Preferences)[DeviceIdProvider.deviceIdKey]
            )

            FieldToken -> downstream.emit(
                (value as Preferences)[UserPreferences.tokenKey]
            )

            // A user is emitted only when userId is stored. Avatar and nickname may be null, and a
            // missing isGuest counts as true.
            FieldUser -> {
                val preferences = value as Preferences
                val userId = preferences[UserPreferences.userIdKey]
                downstream.emit(
                if (userId == null) null else UserInfo(
                    id = userId,
                    avatar = preferences[UserPreferences.avatarKey],
                    nickname = preferences[UserPreferences.nicknameKey],
                    isGuest = preferences[UserPreferences.isGuestKey] ?: true,
                )
            )
            }

            // A missing isVip flag reads as false, so this mode never emits null.
            FieldIsVip -> downstream.emit(
                (value as Preferences)[UserPreferences.isVipKey] ?: false
            )

            else -> value?.let { downstream.emit(it) }
        }
    }
}
