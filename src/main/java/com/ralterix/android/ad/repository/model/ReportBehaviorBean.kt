package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache

/** When to report: the splash eCPM below which a splash is not counted, and the seconds between cpm reports (0: none). */
@Keep
data class ReportBehaviorBean(val lowSplashCpmFilter: Int, val reportInterval: Int) {
    /**
     * Overwrites both cached values with what the server sent, unchecked.
     */
    fun save() {
        ReportBehaviorCache.lowSplashCpmFilter = lowSplashCpmFilter
        ReportBehaviorCache.reportInterval = reportInterval
    }
}
