package app.ad.report

/**
 * 无业务 Map 参数的上报 task
 */
class ReportBehaviorFetchTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Each run sends a new, empty map to getReportBehavior.
     */
    override suspend fun invoke(): Any? = serviceHolder.service.getReportBehavior(hashMapOf())
}
