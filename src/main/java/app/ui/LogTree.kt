package app.ui

import android.util.Log
import timber.log.Timber

/** Prints every line to the system log under its tag. */
class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Lines without a tag go out under CJAdSdk. Timber has already put any throwable's stack
        // trace into message.
        Log.println(priority, tag ?: "CJAdSdk", message)
    }
}
