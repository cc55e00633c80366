package com.ralterix.android.ad.repository.localcache

import app.cache.IntSettingDelegate
import app.cache.StorageProvider

/** The report settings the server last sent. */
object ReportBehaviorCache {
    private val store = StorageProvider.MMKV_PROVIDER

    /**
     * 0 until the server sends a value.
     */
    var lowSplashCpmFilter: Int by IntSettingDelegate(store, 0)

    /** Seconds between cpm reports; 0 for none. */
    var reportInterval: Int by IntSettingDelegate(store, 0)

    /**
     * Both values in one line, for logs.
     */
    fun dump() = "lowSplashCpmFilter=$lowSplashCpmFilter, reportInterval=$reportInterval"
}
