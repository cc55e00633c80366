package ad.report

import app.ad.report.ReportRepository

/** The one report repository of the process. */
object ReportRepositoryProvider {
    /**
     * Built on the first provide(); lazy's default locking gives one instance across threads.
     */
    private val repository by lazy { ReportRepository() }

    fun provide(): ReportRepository = repository
}
