/*
 * Posts device data through the repository's API: the OAID and businessId on every call, plus a
 * one-off set of hardware and environment flags while AdLocalCache.sysInfoReported is false.
 */
package app.ad.report

import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

class DeviceInfoReporter(
    private val repository: ReportRepository
) {
    suspend fun report() = repository.api().reportDeviceInfo(
        buildMap<String, Any>(8) {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)
            // Device details are sent only until they have been reported once.
            if (!AdLocalCache.sysInfoReported) {
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isRooted()))
                // The battery snapshot is read once, so isCharging and chargingType come from the
                // same reading.
                val battery = com.bumptech.glide.SystemUtils.getBattery(AdSdkManager.getAppContext())
                put("isCharging", com.bumptech.glide.CommonUtils.toFlag(battery.isCharging))
                // chargingType is sent as its toString() text, while the boolean fields pass
                // through toFlag.
                put("chargingType", battery.chargingType.toString())
                put("adbEnabled", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.isAdbEnabled(AdSdkManager.getAppContext())))
                put("hasSimCard", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasSimCard(AdSdkManager.getAppContext())))
                put("hasVpn", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasVpn(AdSdkManager.getAppContext())))
                put("hasProxy", com.bumptech.glide.CommonUtils.toFlag(com.bumptech.glide.RuntimeUtils.hasProxy(AdSdkManager.getAppContext())))
            }
        })
}
