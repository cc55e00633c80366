/*
 * Reports the cached blacklist state for the current OAID and business through the repository's
 * API.
 */
package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class BlackListReporter(
    private val repository: ReportRepository
) {
    /**
     * isBlack is flattened to "1" when true and "0" otherwise.
     */
    suspend fun report() = repository.api().reportBlackList(
        hashMapOf<String, String>(
            "oaid" to AdLocalCache.oaid,
            "businessId" to AdConfigCache.businessId,
            "blackType" to AdConfigCache.blackType,
            "isBlack" to if (AdConfigCache.isBlack) "1" else "0"
        )
    )
}
