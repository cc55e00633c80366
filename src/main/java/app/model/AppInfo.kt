package app.model

import android.content.Context

/** The app as the maker's servers know it. */
class AppInfo(@JvmField val context: Context) {
    /** The client kind the report API is told. */
    @JvmField
    val appClient = "android"

    /** The app's project on the maker's servers. */
    @JvmField
    val projectId: String = context.packageName
}
