package app.ui

import timber.log.Timber

/** The ad SDK's log lines, by tag, through Timber. */
object AdLog {
    /** The tree that prints the lines; App plants it. */
    @JvmField
    val tree = LogTree()

    /**
     * Logs exactly as d does, at debug level.
     */
    @JvmStatic
    fun log(tag: String, msg: String) = Timber.tag(tag).d(msg)

    @JvmStatic
    fun d(tag: String, msg: String) = Timber.tag(tag).d(msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Timber.tag(tag).i(msg)

    /**
     * Same as info; only the name differs.
     */
    @JvmStatic
    fun logInfo(tag: String, msg: String) = info(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Timber.tag(tag).e(msg)

    /**
     * Same as error; only the name differs.
     */
    @JvmStatic
    fun logError(tag: String, msg: String) = error(tag, msg)
}
