/*
 * Keeps a random UUID as the device id in the app preferences DataStore, creating and storing it
 * on first use. getOrCreateDeviceId reads the stored value through PreferenceFlow in FieldDeviceId
 * mode, which maps each Preferences snapshot to the deviceId string.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull

/**
 * 使用 DataStore 管理设备身份（deviceId）。
 */
internal class DeviceIdProvider(
    context: Context
) : DeviceIdRepository {

    private val dataStoreLazy = lazy { context.appDataStore }

    /**
     * Only the first snapshot is read, and a blank saved id is treated like a missing one and
     * replaced.
     */
    override suspend fun getOrCreateDeviceId(): String {
        (PreferenceFlow(
            source = dataStoreLazy.value.data,
            mode = FieldDeviceId,
        ).firstOrNull() as String?)?.let { saved ->
            if (saved.isNotBlank()) {
                return saved
            }
        }

        // The new id is returned only after edit has finished writing it.
        return UUID.randomUUID().toString().also { generated ->
            dataStoreLazy.value.edit { it[deviceIdKey] = generated }
        }
    }

    companion object {
        val appDataStore = preferencesDataStore(
            name = "com.cssq.dataStore.appDataStore"
        )
        val deviceIdKey = stringPreferencesKey("deviceId")
    }
}

/** The app DataStore, one per process (DeviceIdProvider.appDataStore is its delegate). */
internal val Context.appDataStore by DeviceIdProvider.appDataStore
