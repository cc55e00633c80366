/*
 * Sends the next-day return report through safeApiCall and logs success or failure under the
 * AdReport tag.
 */
package cjad.report

import ad.report.ReportRepositoryProvider
import app.ad.report.NextDayReportTask
import app.ad.report.ReActiveReportedAction
import app.ad.report.asAction
import app.ad.report.asCall
import app.ui.AdLog
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall

/** The next-day return report, sent once. */
internal class NextDayReportJob : ReportJob {
    override suspend fun run() {
        val repository = ReportRepositoryProvider.provide()
        // Only SuccessResult and ErrorResult are matched; any other result passes without a log
        // line, and an error logs its code and message.
        when (val result = safeApiCall<Any?, Any?>(NextDayReportTask(repository).asCall<Any?>(), ReActiveReportedAction(2, null).asAction())) {
            is SuccessResult -> AdLog.info("CJAdSdk.AdReport", "次留上报成功。")
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "次留上报失败。 code:${result.error.errorCode}, message ${result.error.message}")
        }
    }
}
