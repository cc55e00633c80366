/*
 * Sends the startup report for the given oaid with a ReportBehaviorSaveAction, and on success
 * reads ReportBehaviorCache and AdLocalCache to pick follow-up work: it may clear the low-CPM
 * controller and may start the next-day job.
 */
package cjad.report

import ad.report.ReportRepositoryProvider
import ad.report.ReportScheduler
import app.ad.report.CpmReportTask
import app.ad.report.ReportBehaviorSaveAction
import app.ad.report.asAction
import app.ad.report.asCall
import app.ui.AdLog
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import net.jalvovia.safeApiCall
import java.util.Calendar

/**
 * 启动上报，成功后按需触发次留上报。
 *
 * */
internal class StartupReportJob(private val oaid: String) : ReportJob {

    override suspend fun run() {
       val result = ReportRepositoryProvider.provide().run {
            safeApiCall<Any?, Any?>(
                CpmReportTask(this,oaid).asCall<Any?>(),ReportBehaviorSaveAction(2, null).asAction()
            )
        }

        when (result) {
            is SuccessResult -> {
                AdLog.info("CJAdSdk.AdReport","启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")
                with(ReportBehaviorCache) {
                    // Only an exact 0 clears the controller; any other value leaves it as it is.
                    if (lowSplashCpmFilter == 0) {
                        //清空低cpm控制器
                        ReportScheduler.cleanLowCpmController()
                    }
                }
                with(AdLocalCache) {
                    // The whole day check is skipped once reActiveReported is true.
                    if (!reActiveReported) {
                        //次留上报上次上报时间
                        val lastReported = reActiveReportTime

                        //上次上报时间
                        val lastTime = Calendar.getInstance().apply { timeInMillis = lastReported }
                        val lastYear = lastTime.get(Calendar.YEAR)
                        val lastday = lastTime.get(Calendar.DAY_OF_YEAR)

                        //当前时间
                        val current = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                        val currentYear = current.get(Calendar.YEAR)
                        val currentDay = current.get(Calendar.DAY_OF_YEAR)

                        // Year and day-of-year must both match, in the default time zone: a last
                        // report on day 45 and a current time on day 45 of the same year launch
                        // the job, while day 45 of the prior year does not.
                        if (lastYear == currentYear && lastday == currentDay) {
                            AdLog.info("CJAdSdk.AdReport", "次留上报开始...")
                            // Launched in ReportScheduler.scope without waiting, so run returns
                            // before the next-day job finishes.
                            ReportScheduler.scope.launch { NextDayReportJob().run() }
                        }
                    }
                }
            }
            is ErrorResult -> AdLog.error("CJAdSdk.AdReport", "启动上报失败。 code:${result.error.errorCode}, message ${result.error.message}")
        }
    }
}
