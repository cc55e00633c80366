package f

import android.content.Context
import app.datastore.AppDataStoreDelegates
import app.datastore.DeviceIdProvider
import app.storage.StorageFiles

// Supplies a storage file or the app DataStore, chosen by kind.
class DataStoreFileProvider(private val context: Context, private val kind: Int) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // Kinds 0 and 1 return the same file.
        0 -> StorageFiles.fileFor(context)
        1 -> StorageFiles.fileFor(context)
        else -> DeviceIdProvider.appDataStore.getValue(context, AppDataStoreDelegates.delegates[0])
    }
}
