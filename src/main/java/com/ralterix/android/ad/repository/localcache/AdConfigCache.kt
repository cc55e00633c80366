package com.ralterix.android.ad.repository.localcache

import app.cache.BoolSettingDelegate
import app.cache.IntSettingDelegate
import app.cache.StorageProvider
import app.cache.TypedSettingDelegate

/** The ad configuration the server last sent, in MMKV, keyed by property name. */
object AdConfigCache {
    /**
     * This is the same provider the other caches use, and keys are property names, so a rename
     * loses the stored value.
     */
    private val store = StorageProvider.MMKV_PROVIDER

    var businessId: String by TypedSettingDelegate(store, 2)
    var blackType: String by TypedSettingDelegate(store, 2)

    /** Whether this device gets the maker's own ads instead of the ad network's. */
    var isBlack: Boolean by BoolSettingDelegate(store, false)

    /** Whether the ad SDK may start only after the user agreed to the privacy policy. */
    var isCompliant: Boolean by BoolSettingDelegate(store, true)

    /** Seconds that must pass before a splash shows again when the app comes back. */
    var hotSplashInterval: Int by IntSettingDelegate(store, 30)
}
