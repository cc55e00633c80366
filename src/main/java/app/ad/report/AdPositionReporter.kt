/*
 * Posts the constructor values plus the cached OAID as a string map through the repository's API.
 */
package app.ad.report

import event.AdPosition
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class AdPositionReporter(
    private val repository: ReportRepository,
    private val cpm: Int,
    private val adNetworkPlatformId: String,
    private val adPosition: AdPosition
) {
    /**
     * cpm goes as decimal text, e.g. 150 becomes "150"; customerId is fixed at "0".
     */
    suspend fun report() = repository.api().reportPosition(
        hashMapOf<String, String>(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to adNetworkPlatformId, // 广告渠道ID
            "adPosition" to adPosition.position // 广告位
        )
    )
}
