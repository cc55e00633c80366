/*
 * Supplies a guest sign-in in the three parts AppRepository.request takes: the call registers the
 * device id, the success step stores the account, and an error is logged.
 */
package app.state

import app.datastore.UserPreferences
import app.repository.AppRepository
import androidx.datastore.preferences.core.edit
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import net.jalvovia.BusinessException
import timber.log.Timber

/** Registers this device as a guest. */
class AppStateRequest(@Suppress("UNUSED_PARAMETER") state: AppState) : suspend (AppRepository) -> ApiResponse<LoginResponse> {
    /**
     * The device id is awaited before the request is built, so the request always carries one.
     */
    override suspend fun invoke(repository: AppRepository): ApiResponse<LoginResponse> =
        repository.loginService.registerByTourist(mapOf("deviceId" to repository.deviceIds.getOrCreateDeviceId()))
}

/** Stores the signed-in guest in the user preferences. */
class AppStateResultHandler(private val state: AppState) : suspend (LoginResponse) -> Unit {
    /**
     * All keys are written in one DataStore edit, so they change together.
     */
    override suspend fun invoke(login: LoginResponse) {
        (state.preferences.value as UserPreferences).dataStore.edit {
            it[UserPreferences.userIdKey] = login.id
            it[UserPreferences.tokenKey] = login.token
            // A null nickname or avatar becomes an empty string, since these keys hold non-null
            // strings.
            it[UserPreferences.nicknameKey] = login.nickname ?: ""
            it[UserPreferences.avatarKey] = login.head_img_url ?: ""
            it[UserPreferences.isGuestKey] = true
        }
    }
}

/** A failed sign-in is logged; the next start tries again. */
object AppStateErrorHandler : (BusinessException) -> Unit {
    override fun invoke(error: BusinessException) {
        Timber.tag("App").w("guest sign-in failed: %s", error.errorMessage)
    }
}
