package app.ad.report

class AdLoopPlayFetchTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    /**
     * Each run sends a new, empty map to getAdLoopPlay.
     */
    override suspend fun invoke(): Any? = serviceHolder.service.getAdLoopPlay(hashMapOf())
}
