package app.ad.report

/**
 * 空 Map 上报
 */
class AdConfigFetchTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Each run sends a new, empty map to getAdConfig.
     */
    override suspend fun invoke(): Any? = serviceHolder.service.getAdConfig(hashMapOf())
}
