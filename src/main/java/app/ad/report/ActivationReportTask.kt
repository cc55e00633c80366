package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * 激活上报
 */
class ActivationReportTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Sends a map with a single "oaid" key. The value is read from AdLocalCache when the task
     * runs, not when it is built.
     */
    override suspend fun invoke(): Any? = serviceHolder.service.reportActive(hashMapOf("oaid" to AdLocalCache.oaid))
}
