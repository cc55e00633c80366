package app.core

import app.datastore.DeviceIdRepository
import app.datastore.UserPreferences
import app.datastore.UserPreferencesSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The interceptor of every app API request: it names the device and the signed-in user, so the
 * server keeps favourites and history per device.
 */
class InterceptorDefinition : (Scope, ParametersHolder) -> Any? {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
        val deviceIds = scope.get<DeviceIdRepository>(DeviceIdRepository::class, null, null)
        val preferences = scope.get<UserPreferencesSource>(UserPreferencesSource::class, null, null)
        // Interceptors are not suspending, so runBlocking holds the network thread until both
        // values are read.
        return Interceptor { chain ->
            val (deviceId, token) = runBlocking {
                // The device id may be created by this first request; with no stored token an
                // empty token header is sent.
                deviceIds.getOrCreateDeviceId() to (preferences.dataStore.data.first()[UserPreferences.tokenKey] ?: "")
            }
            chain.proceed(chain.request().newBuilder().header("deviceId", deviceId).header("token", token).build())
        }
    }

    companion object {
        val instance = InterceptorDefinition()
    }
}
