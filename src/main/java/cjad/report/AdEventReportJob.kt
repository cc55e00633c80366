package cjad.report

import ad.report.ReportRepositoryProvider
import app.ad.report.AdEventReportTask
import app.ad.report.NoOpAction
import app.ad.report.asAction
import app.ad.report.asCall
import event.AdPosition
import event.AdEventType as AdUnit
import app.ui.AdLog
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall

/**
 * 上报广告事件并记录结果。
 */
internal class AdEventReportJob(
        private val impressionCpm: Int,
        private val adUnit: AdUnit,
    private val adPosition: AdPosition,
    private val requestId: String,
    private val mediateSource: String,
    private val extraInfo: String,
) : ReportJob {
    override suspend fun run() {
        // Logs all parameters before sending, so a failed report can be matched to its inputs.
        AdLog.info("CJAdSdk.AdReport", "广告事件[${adUnit.log}]上报开始，参数：\n requestId: $requestId, platform $mediateSource, adPosition ${adPosition.log}, cpm $impressionCpm , errorCode $extraInfo")
        val result = ReportRepositoryProvider.provide().run {
            // The task receives every job field unchanged; extraInfo is logged as errorCode.
            safeApiCall<Any?, Any?>(
                AdEventReportTask(this, impressionCpm, mediateSource, adPosition, adUnit, requestId, extraInfo).asCall(), NoOpAction(2, null).asAction()
            )
        }
        // Success repeats the parameters; failure logs only the error code and message.
        when (result) {
            is SuccessResult -> AdLog.info("CJAdSdk.AdReport", "广告事件[${adUnit.log}]上报成功！参数： \n requestId: $requestId, platform $mediateSource, adPosition ${adPosition.log}, cpm $impressionCpm , errorCode $extraInfo")
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "广告事件[${adUnit.log}]上报失败。 code:${result.error.errorCode}, message ${result.error.message}")
        }
    }

}
