package ad.report

import app.ad.report.AdPositionReporter
import cjad.report.AdEventReportJob
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import event.AdEventType
import event.AdPosition
import kotlinx.coroutines.launch

/** Reports what happens to the ads: loads, shows and errors, with their eCPM. */
object AdReporter {
    /** The eCPM the mediation SDK gives as text, in cents; 0 when it gives none. */
    @JvmStatic
    fun parseEcpm(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    @JvmStatic
    @JvmOverloads
    fun report(requestId: String, event: AdEventType, sdkName: String?, position: AdPosition, ecpm: Int = 0, errorCode: String? = null) {
        // Launched on the process scope, so report returns before the job runs.
        ReportScheduler.scope.launch {
            // A missing sdk name or error code is sent as an empty string.
            AdEventReportJob(ecpm, event, position, requestId, sdkName ?: "", errorCode ?: "").run()
        }
    }

    /** Adds a shown ad's eCPM to the total and reports where it showed. */
    @JvmStatic
    fun recordShow(sdkName: String, position: AdPosition, ecpm: Int) {
        // The total changes at once on the caller's thread, before the report job is launched.
        AdLocalCache.totalCpm += ecpm
        ReportScheduler.scope.launch {
            AdPositionReporter(ReportRepositoryProvider.provide(), ecpm, sdkName, position).report()
        }
    }
}
