package cjad.report

/** One report the ad SDK sends. */
internal interface ReportJob {
    /**
     * Runs in the caller's coroutine; each job decides for itself how to log failures.
     */
    suspend fun run()
}
