package cjad.report

import app.ad.report.ActivationLambda
import app.ad.report.ActivationReportTask
import app.ui.AdLog
import net.jalvovia.ApiErrorMapper
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult

internal class ActivationReportJob : ReportJob {
    override suspend fun run() {
        val result = ServiceLocator.get().run {
            // Activation report through ApiErrorMapper, which returns a SuccessResult or
            // ErrorResult instead of throwing.
            ApiErrorMapper.runSuspend(ActivationReportTask(this),ActivationLambda(2))
        }
        // The outcome is only logged; a failure is not retried here.
        when (result) {
            is SuccessResult -> AdLog.info("CJAdSdk.AdReport", "激活上报成功。")
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "激活上报失败。 code:${result.error.code}, message ${result.error.message}")
        }
    }
}
