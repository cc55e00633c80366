/*
 * Builds the same device-state map as DeviceInfoReportTask but sends it to
 * reportDeviceInfoWithOaid. Here oaid comes from the constructor instead of AdLocalCache. Each
 * invoke re-reads every other value, so repeated calls may report different states.
 */
package app.ad.report

import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * 上报设备信息（使用传入的 oaid）
 */
class DeviceInfoWithOaidTask(private val serviceHolder: ReportRepository, private val oaid: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The map holds ten entries, more than the hint of 8.
        val params = buildMap(8) {
            put("oaid", oaid)
            put("businessId", AdConfigCache.businessId)
            put("cpuName", CpuDataNativeProvider.getCpuName())
            put("isRooted", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isRooted()))
            // One battery reading feeds both charging fields, so they cannot disagree within a
            // report.
            val chargingData = com.bumptech.glide.SystemUtils.getBattery(AdSdkManager.context)
            put("isCharging", com.bumptech.glide.CommonUtils.toFlag(chargingData.isCharging))
            put("chargingType", chargingData.chargingType.toString())
            put("adbEnabled", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isAdbEnabled(AdSdkManager.context)))
            put("hasSimCard", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasSimCard(AdSdkManager.context)))
            put("hasVpn", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasVpn(AdSdkManager.context)))
            put("hasProxy", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasProxy(AdSdkManager.context)))
        }
        return serviceHolder.service.reportDeviceInfoWithOaid(params)
    }
}
