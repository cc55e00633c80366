/*
 * Gathers device state (CPU name, root, charging, ADB, SIM, VPN and proxy flags) together with the
 * cached oaid and business id. Each invoke sends it through reportDeviceInfo, so every value is
 * read fresh per call.
 */
package app.ad.report

import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

/**
 * 上报设备信息
 */
class DeviceInfoReportTask(private val serviceHolder: ReportRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Ten entries go in, so the capacity of 8 is only a starting hint and the map grows past
        // it.
        val params = buildMap(8) {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)
            put("cpuName", CpuDataNativeProvider.getCpuName())
            put("isRooted", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isRooted()))
            // The battery is queried once, so isCharging and chargingType come from the same
            // reading.
            val chargingData = com.bumptech.glide.SystemUtils.getBattery(AdSdkManager.context)
            put("isCharging", com.bumptech.glide.CommonUtils.toFlag(chargingData.isCharging))
            put("chargingType", chargingData.chargingType.toString())
            put("adbEnabled", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isAdbEnabled(AdSdkManager.context)))
            put("hasSimCard", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasSimCard(AdSdkManager.context)))
            put("hasVpn", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasVpn(AdSdkManager.context)))
            put("hasProxy", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasProxy(AdSdkManager.context)))
        }
        return serviceHolder.service.reportDeviceInfo(params)
    }
}
