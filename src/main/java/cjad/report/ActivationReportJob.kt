/*
 * Sends one activation report through the provided report repository and logs success, or the
 * error code and message on failure.
 */
package cjad.report

import ad.report.ReportRepositoryProvider
import app.ad.report.ActivationReportTask
import app.ad.report.ActiveReportAction
import app.ad.report.asAction
import app.ad.report.asCall
import app.ui.AdLog
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall

internal class ActivationReportJob : ReportJob {
    override suspend fun run() {
        val result = ReportRepositoryProvider.provide().run {
            // Inside run, this is the provided repository, which is handed to the task; the action
            // is built from 2 and null.
            safeApiCall<Any?, Any?>(ActivationReportTask(this).asCall(), ActiveReportAction(2, null).asAction())
        }
        when (result) {
            is SuccessResult -> AdLog.info("CJAdSdk.AdReport", "激活上报成功。")
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "激活上报失败。 code:${result.error.errorCode}, message ${result.error.message}")
        }
    }
}
