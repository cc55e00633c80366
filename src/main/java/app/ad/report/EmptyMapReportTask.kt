package app.ad.report

/**
 * 空 Map 上报
 */
class EmptyMapReportTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Sends an empty map on each call.
     */
    override suspend fun invoke(): Any? = serviceHolder.service.reportEmpty(hashMapOf())
}
