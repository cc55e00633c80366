package fileutil

import android.content.Context
import android.net.Uri

/** Finds the file behind a picked picture's content URI (the media table's _data column). */
class FilePathHelper(val context: Context) {
    companion object {
        /** Made by the first caller and then shared. */
        @JvmStatic
        var instance: FilePathHelper? = null

        /** The _data column of the first row the query finds, or null when there is none or it fails. */
        @JvmStatic
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            // Without a URI there is nothing to query.
            if (uri == null) return null
            return try {
                // use closes the cursor. A null cursor or no first row gives null.
                context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data")) else null
                }
            } catch (e: Exception) {
                // Any failure, such as a missing _data column, gives null.
                null
            }
        }
    }
}
