/*
 * Sends one ad event report. The constructor captures the event's details, and each invoke builds
 * a flat string map and returns the result of the service's reportAdEvent.
 */
package app.ad.report

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import event.AdEventType
import event.AdPosition

/**
 * 广告事件上报
 */
class AdEventReportTask(
    private val serviceHolder: ReportRepository,
    private val cpm: Int,
    private val adNetworkPlatformId: String?,
    private val adPosition: AdPosition,
    private val eventType: AdEventType,
    private val requestId: String?,
    private val errorCode: String?,
) : suspend () -> Any? {
    /**
     * oaid is read from AdLocalCache when invoked, not when the task is built. Null
     * adNetworkPlatformId, requestId or errorCode go into the map as null values, and customerId
     * is always "0".
     */
    override suspend fun invoke(): Any? =
        serviceHolder.service.reportAdEvent(hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to adNetworkPlatformId,
            "adPosition" to adPosition.position,
            "eventType" to eventType.code.toString(),
            "requestId" to requestId,
            "errorCode" to errorCode,
        ))
}
