/*
 * Asks the report repository to load the ad loop config and only logs the outcome under the
 * CJAdSdk.Init tag. The loaded value is not kept here, so whatever a successful load changes
 * happens inside repository.loadAdLoopConfig.
 */
package ad.bootstrap

import ad.report.ReportRepositoryProvider
import app.ad.report.loadAdLoopConfig
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import app.ui.AdLog

/** 获取广告轮播配置 */
suspend fun loadAdLoopConfig() {
    AdLog.log("CJAdSdk.Init", "start to loadAdLoopConfig ")
    val repository = ReportRepositoryProvider.provide()
    when (val result = repository.loadAdLoopConfig()) {
        is SuccessResult -> {
            AdLog.log("CJAdSdk.Init", "loadAdLoopConfig success")
        }

        is ErrorResult -> {
            AdLog.log("CJAdSdk.Init", "loadAdLoopConfig error, code ${result.error.errorCode}, msg ${result.error.message}")
        }
    }
}
