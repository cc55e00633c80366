package log

import android.util.Log

/** The app's own debug lines. */
object AppLog {
    private const val TAG = "App"

    @JvmStatic
    fun d(msg: String) = Log.d(TAG, msg)

    /**
     * Takes the caller's tag, unlike d, which always logs under App.
     */
    @JvmStatic
    fun debug(tag: String, msg: String) = Log.d(tag, msg)
}
