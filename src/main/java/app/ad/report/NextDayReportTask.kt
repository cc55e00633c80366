/*
 * Sends reportEvent with eventType "2", the cached oaid and the current totalCpm. EventReportTask
 * uses the same endpoint with "4".
 */
package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * 通用 event 上报 (eventType=2)
 */
class NextDayReportTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        serviceHolder.service.reportEvent(hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "2",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        ))
}
