package service

import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.ad.repository.model.SplashBean
import com.ralterix.android.ad.repository.model.VideoBean
import com.ralterix.android.repository.network.api.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The maker's report API. Every call posts a form; the common parameters are added on the way
 * (CommonParamsInterceptor).
 */
interface ReportService {
    /** The ad configuration. */
    @FormUrlEncoded
    @POST("adConfig")
    suspend fun getAdConfig(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>

    /** Whether this device is on the black list. */
    @FormUrlEncoded
    @POST("blackList")
    suspend fun getBlackList(@FieldMap params: Map<String, String>): ApiResponse<BlackBean>

    /** How the maker's own ads take turns. */
    @FormUrlEncoded
    @POST("loopPlay")
    suspend fun getAdLoopPlay(@FieldMap params: Map<String, String>): ApiResponse<AdLoopPlayBean>

    /** When and what to report. */
    @FormUrlEncoded
    @POST("reportBehavior")
    suspend fun getReportBehavior(@FieldMap params: Map<String, String>): ApiResponse<ReportBehaviorBean>

    /** Whether ads are on for this app and channel. */
    @FormUrlEncoded
    @POST("adSwitch")
    suspend fun getAdSwitch(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>

    /** Startup: oaid, totalCpm; answers with the report settings. */
    @FormUrlEncoded
    @POST("cpm")
    suspend fun reportCpm(@FieldMap params: Map<String, String>): ApiResponse<ReportBehaviorBean>

    /** An app event: oaid, eventType, totalCpm. */
    @FormUrlEncoded
    @POST("event")
    suspend fun reportEvent(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** The device: oaid, businessId, cpuName and the device flags. */
    @FormUrlEncoded
    @POST("deviceInfo")
    suspend fun reportDeviceInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any?>

    /** The device with its oaid: oaid, businessId, cpuName and the device flags. */
    @FormUrlEncoded
    @POST("deviceInfo")
    suspend fun reportDeviceInfoWithOaid(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** The oaid with the running total cpm: oaid, eventType (3), totalCpm. */
    @FormUrlEncoded
    @POST("oaid")
    suspend fun reportOaid(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** The black list state: oaid, businessId, blackType, isBlack. */
    @FormUrlEncoded
    @POST("blackReport")
    suspend fun reportBlackList(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** The first start on this device: oaid. */
    @FormUrlEncoded
    @POST("active")
    suspend fun reportActive(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** An ad event: oaid, customerId, cpm, adNetworkPlatformId, adPosition, eventType, requestId, errorCode. */
    @FormUrlEncoded
    @POST("adEvent")
    suspend fun reportAdEvent(@FieldMap params: Map<String, String?>): ApiResponse<Any?>

    /** Where an ad showed: oaid, customerId, cpm, adNetworkPlatformId, adPosition. */
    @FormUrlEncoded
    @POST("position")
    suspend fun reportPosition(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /** One of the maker's own feed ads, at random. */
    @FormUrlEncoded
    @POST("local/feed")
    suspend fun localFeed(@FieldMap params: Map<String, String>): ApiResponse<FeedBean>

    /** One of the maker's own splash ads, at random. */
    @FormUrlEncoded
    @POST("local/splash")
    suspend fun localSplash(@FieldMap params: Map<String, String>): ApiResponse<SplashBean>

    /** One of the maker's own reward videos, at random. */
    @FormUrlEncoded
    @POST("local/video")
    suspend fun localVideo(@FieldMap params: Map<String, String>): ApiResponse<VideoBean>

    /** One of the maker's own interstitial ads, at random. */
    @FormUrlEncoded
    @POST("local/insert")
    suspend fun localInsert(@FieldMap params: Map<String, String>): ApiResponse<InsertBean>
}
