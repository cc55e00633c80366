package app.datastore

import android.content.Context
import kotlin.reflect.KProperty

/** The app DataStore's delegated properties, as the compiler lists them: [0] is Context.appDataStore. */
object AppDataStoreDelegates {
    /**
     * Code indexing this array relies on the position of each entry.
     */
    @JvmField
    val delegates: Array<KProperty<*>> = arrayOf(Context::appDataStore)
}
