package app.storage

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** Where the app DataStore keeps its file (the preferencesDataStore delegate's produceFile). */
object StorageFiles {
    /**
     * The name must match the one the preferencesDataStore delegate uses, or this points at a
     * different file under filesDir/datastore; renaming it leaves the stored values behind in the
     * old file.
     */
    @JvmStatic
    fun fileFor(context: Context): File = context.preferencesDataStoreFile("com.cssq.dataStore.appDataStore")
}
