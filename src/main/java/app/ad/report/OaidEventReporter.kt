/*
 * Sends an OAID event with the fixed eventType "3" and the cached totalCpm as text through the
 * repository's API.
 */
package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache

class OaidEventReporter(
    private val repository: ReportRepository
) {
    suspend fun report() = repository.api().reportOaid(
        hashMapOf<String, String>(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "3",
            "totalCpm" to AdLocalCache.totalCpm.toString()
        )
    )
}
