/*
 * Finds an oaid and, once one is known, starts the startup and activation reports, the report loop
 * and a server sync of the lists. The oaid comes from AdSdkManager.loadOaid, then from
 * AdLocalCache.oaid, and from the OaidHelper SDK call only when both are empty. Each job is
 * launched in ReportScheduler.scope, so initOaid returns without waiting for any of them.
 */
package ad.bootstrap

import android.content.Context
import ad.report.ReportScheduler
import cjad.remote.ReportSyncJob
import cjad.report.ActivationReportJob
import cjad.report.StartupReportJob
import app.ui.AdLog
import com.ralterix.android.ad.core.OaidHelper
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.config.AppConfig
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** 获取 oaid → 上报 → 拉名单 */
suspend fun initOaid(context: Context, config: AppConfig) {
    val localOaid = AdSdkManager.loadOaid(context)
    val oaid = if (localOaid.isNullOrEmpty()) {
        // Suspends until OaidCallback, which holds the start time and this continuation, resumes
        // it with the SDK result.
        suspendCoroutine { cont ->
            AdLog.log("CJAdSdk.Init", "start to load oaid from SDK.")
            val startMs = System.currentTimeMillis()
            if (AdLocalCache.oaid.isEmpty()) {
                OaidHelper(
                    OaidCallback(
                        startMs,
                        cont
                    )
                ).getDeviceIds(context, config.pemPath)
            } else {
                AdLog.log("CJAdSdk.Init", "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - startMs}")
                cont.resume(AdLocalCache.oaid)
            }
        }
    } else localOaid

    // If no oaid was found, nothing is reported or synced.
    if (!oaid.isNullOrEmpty()) {
        ReportScheduler.scope.launch { StartupReportJob(oaid).run() }
        // Activation is reported once: ActiveReportAction marks it reported.
        if (!AdLocalCache.activeReported) ReportScheduler.scope.launch { ActivationReportJob().run() }
        ReportScheduler.triggerLoopIfNeeded()
        AdLog.log("CJAdSdk.Init", "开始从服务端更新名单， oaid ${AdLocalCache.oaid}")
        ReportScheduler.scope.launch { ReportSyncJob().run() }
    }
}
