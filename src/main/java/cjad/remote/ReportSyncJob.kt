/*
 * Fetches the black list through safeApiCall, logs the result, and sends the black list report
 * only when the fetch succeeded.
 */
package cjad.remote

import ad.report.ReportRepositoryProvider
import app.ad.report.BlackListAction
import app.ad.report.BlackListReporter
import app.ad.report.BlackListFetchTask
import app.ad.report.asAction
import app.ad.report.asCall
import app.ui.AdLog
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall

/** Refreshes the black list state from the server and reports it back. */
class ReportSyncJob {
    suspend fun run() {
        val repository = ReportRepositoryProvider.provide()
        val result = safeApiCall<Any?, Any?>(BlackListFetchTask(repository).asCall<Any?>(), BlackListAction(2, null).asAction())
        AdLog.log("CJAdSdk.Init", "名单更新 $result")
        // Any other result skips the report; nothing here tries the fetch again.
        if (result is SuccessResult) {
            BlackListReporter(repository).report()
        }
    }
}
