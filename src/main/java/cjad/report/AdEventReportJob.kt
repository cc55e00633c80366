/*
 * Reports one ad event through the provided report repository, logging the parameters before the
 * call and again with the outcome afterwards; the constructor values are fixed per job, so each
 * event needs its own instance.
 */
package cjad.report

import ad.report.ReportRepositoryProvider
import app.ad.report.AdEventReportTask
import app.ad.report.NoOpAction
import app.ad.report.asAction
import app.ad.report.asCall
import event.AdPosition
import event.AdEventType
import app.ui.AdLog
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall

/**
 * 上报广告事件并记录结果。
 */
internal class AdEventReportJob(
        private val cpm: Int,
        private val eventType: AdEventType,
    private val adPosition: AdPosition,
    private val requestId: String,
    private val platform: String,
    private val errorCode: String,
) : ReportJob {
    /**
     * Steps run in order: log, suspend on the call, then log; an ErrorResult is only logged, never
     * returned to the caller or retried.
     */
    override suspend fun run() {
        AdLog.info("CJAdSdk.AdReport", "广告事件[${eventType.log}]上报开始，参数：\n requestId: $requestId, platform $platform, adPosition ${adPosition.log}, cpm $cpm , errorCode $errorCode")
        val result = ReportRepositoryProvider.provide().run {
            // The task receives every job field unchanged; errorCode is also logged here.
            safeApiCall<Any?, Any?>(
                AdEventReportTask(this, cpm, platform, adPosition, eventType, requestId, errorCode).asCall(), NoOpAction(2, null).asAction()
            )
        }
        when (result) {
            is SuccessResult -> AdLog.info("CJAdSdk.AdReport", "广告事件[${eventType.log}]上报成功！参数： \n requestId: $requestId, platform $platform, adPosition ${adPosition.log}, cpm $cpm , errorCode $errorCode")
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "广告事件[${eventType.log}]上报失败。 code:${result.error.errorCode}, message ${result.error.message}")
        }
    }

}
