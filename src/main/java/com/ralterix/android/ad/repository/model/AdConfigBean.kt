package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep
import com.ralterix.android.ad.repository.localcache.AdConfigCache

/** The ad configuration the server sends for this app and channel. */
@Keep
data class AdConfigBean(
    val businessId: String?,
    val blackType: String?,
    /** 1: the ad SDK waits for the user's privacy consent. */
    val isCompliant: Int,
    /** Seconds before a splash shows again when the app comes back. */
    val splashInterval: Int,
) {
    fun save() {
        // Nulls become empty strings, because the cache holds non-null Strings.
        AdConfigCache.businessId = businessId ?: ""
        AdConfigCache.blackType = blackType ?: ""
        // Any value but 1 counts as false.
        AdConfigCache.isCompliant = isCompliant == 1
        AdConfigCache.hotSplashInterval = splashInterval
    }
}
