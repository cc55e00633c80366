package ad.bootstrap

import api.ApiError
import api.ApiSuccess
import app.ad.report.ReportRepository
import cjad.remote.RepositoryProvider
import app.ui.AdLog

/** 获取广告轮播配置 */
suspend fun loadAdLoopConfig() {
    AdLog.log("CJAdSdk.Init", "start to loadAdLoopConfig ")
    // Throws if the provider's repository is not a ReportRepository.
    val repository = RepositoryProvider.repository as ReportRepository
    // Success and error are only logged; the result is not returned to the caller.
    when (val result = repository.loadAdLoopConfig()) {
        is ApiSuccess -> {
            AdLog.log("CJAdSdk.Init", "loadAdLoopConfig success")
        }

        is ApiError -> {
            AdLog.log("CJAdSdk.Init", "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}")
        }
    }
}
