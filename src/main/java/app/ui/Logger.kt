package app.ui

import timber.log.Timber

/** Tagged log lines and throwables, through Timber. */
object Logger {
    @JvmStatic
    fun info(tag: String, msg: String) = Timber.tag(tag).i(msg)

    @JvmStatic
    fun warning(tag: String, msg: String) = Timber.tag(tag).w(msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Timber.tag(tag).e(msg)

    /** The tag of the next line. */
    @JvmStatic
    fun tag(tag: String) {
        // Timber uses this tag for the next line logged on the same thread only.
        Timber.tag(tag)
    }

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)
}
