package ad.report

import app.ad.report.CpmReportedAction
import app.ad.report.EventReportTask
import app.ad.report.asAction
import app.ad.report.asCall
import cjad.report.ProcessScopeProvider
import cjad.report.StartupReportJob
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.jalvovia.safeApiCall

/** Runs the reports of the ad SDK on the process scope. */
object ReportScheduler {
    /**
     * Each read calls ProcessScopeProvider() again; nothing is cached here.
     */
    val scope get() = ProcessScopeProvider()

    private var loop: Job? = null

    /** Low splash eCPMs seen since the filter last changed. */
    var lowCpmCount = 0
        private set

    fun reportStartup(oaid: String) {
        scope.launch { StartupReportJob(oaid).run() }
    }

    /** Starts the periodic cpm report when the report settings ask for one and none runs. */
    fun triggerLoopIfNeeded() {
        // A zero or negative interval starts nothing, and a loop that is already active is not
        // started a second time.
        if (ReportBehaviorCache.reportInterval <= 0 || loop?.isActive == true) return
        loop = scope.launch {
            while (isActive) {
                // The interval is in seconds and is read again each round, e.g. 30 waits 30000 ms.
                delay(ReportBehaviorCache.reportInterval * 1000L)
                val repository = ReportRepositoryProvider.provide()
                safeApiCall<Any?, Any?>(EventReportTask(repository).asCall<Any?>(), CpmReportedAction(2, null).asAction())
            }
        }
    }

    fun cleanLowCpmController() {
        // Only the count resets; the running loop is not touched.
        lowCpmCount = 0
    }
}
