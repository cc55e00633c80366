package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * 通用 event 上报 (eventType=4)
 */
class EventReportTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Same endpoint as NextDayReportTask. Only eventType differs (4 here).
     */
    override suspend fun invoke(): Any? =
        serviceHolder.service.reportEvent(hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "4",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        ))
}
