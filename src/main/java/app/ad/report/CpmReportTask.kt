/*
 * Reports the total CPM for the given oaid; totalCpm is read from AdLocalCache at invoke time, not
 * at construction.
 */
package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * CPM 上报
 */
class CpmReportTask(private val serviceHolder: ReportRepository, private val oaid: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = serviceHolder.service.reportCpm(hashMapOf("oaid" to oaid, "totalCpm" to AdLocalCache.totalCpm.toString()))
}
