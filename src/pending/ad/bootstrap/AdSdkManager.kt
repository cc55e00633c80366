package ad.bootstrap

import ad.report.ReportRepositoryProvider
import ad.report.ReportScheduler
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.report.ReportRepository
import app.config.AppConfig
import app.ui.AdLog
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * description ： 广告初始化
 */
object AdSdkManager {
    private const val TAG = "CJAdSdk.Init"

    /**
     * Holds a Context in a static object. The lint warning for this is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context

    private lateinit var _adConfig: AppConfig

    /**
     * Guards initSdk so that a second call returns early even before the SDK reports ready.
     */
    private var initialized = false

    // device id handed to the mediation SDK as publisher DID
    private val publisherDid: String by lazy {
        AdLocalCache.getDeviceId()
    }

    private val initScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    private val adManager : AdManager by lazy {
        AdManager()
    }

    private val splashManager : SplashAdManager by lazy {
        SplashAdManager()
    }

    /**
     * Starts as IdleState. isInitialized needs both SuccessState here and TTAdSdk reporting ready.
     */
    private val initState = MutableStateFlow<InitState>(IdleState)

    @SuppressLint("CheckResult")
    private fun initSdk(context: Context, adConfig: AppConfig) {
        // Sets the flag before any SDK call, so an init that throws part way is not retried by a
        // later call.
        if (isInitialized() || initialized) return
        initialized = true

        AdLog.log(TAG, "preInitGroMore.")
        val config = MediationConfigUserInfoForSegment()
        // The segment user id is always sent empty. Only the channel identifies the segment.
        config.userId = ""
        config.channel = adConfig.channelInfoProvider.getChannel()

        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(adConfig.adParamsProvider.getGroMoreAppId())
                // app name string resource
                .appName(adConfig.appInfoProvider.getContext().resources.getString(2131755042))
                .titleBarTheme(1)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .allowShowNotify(true)
                .debug(false)
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(config)
                        .setOpenAdnTest(false)
                        .setPublisherDid(publisherDid)
                        .setHttps(true)
                        .build()
                )
                .build()
        )

        AdLog.log(TAG, "start init sdk with config $adConfig .")

        // Checked again because TTAdSdk.init may already have made the SDK ready. In that case
        // start is skipped.
        if (!isInitialized()) {
            AdLog.log(TAG, "startInitGroMore.")

            TTAdSdk.start(GromoreInitCallback())
        }

        // Device info is reported on the IO dispatcher within the process lifecycle scope, so the
        // report does not block init.
        if (_adConfig.channelInfoProvider.getChannel() != "004") {
            initScope.launch(Dispatchers.IO) {
                prepareAds(context)
            }
        }

        // Umeng is initialised only once per process, even if this code runs again.
        if(!UMConfigure.isInit){
            AdLog.log(TAG, "init umeng sdk.")
            UMConfigure.init(context,
                getAdConfig().umengAppKey,
                getAdConfig().channelInfoProvider.getChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            AdLog.log(TAG, "umeng sdk init success.")
        }
    }

    fun getAdConfig(): AppConfig {
        // Reading the config before it is assigned throws instead of failing with an uninitialised
        // lateinit error.
        if (!::_adConfig.isInitialized) {
            throw IllegalAccessException("you can not access adConfig before init")
        }
        return _adConfig
    }

    fun getAppContext(): Context {
        return appContext
    }

    fun getSplashManager() :SplashAdManager{
        return splashManager
    }

    fun getAdManager() : AdManager{
        return adManager
    }

    // channel "004" reports the device info together with the OAID
    private suspend fun prepareAds(context: Context) : Any? {
        return if (_adConfig.channelInfoProvider.getChannel() == "004"){
            // A null OAID becomes "". The startup report and its loop are then skipped, but device
            // info is still reported with "".
            val oaid = loadOaid(context) ?: ""
            if (oaid.isNotEmpty()){
                ReportScheduler.reportStartup(oaid)
                ReportScheduler.triggerLoopIfNeeded()
            }
            val repository = ReportRepositoryProvider.provide() as ReportRepository
            repository.reportDeviceInfoWithOaid(oaid)
        }else{
            val repository = ReportRepositoryProvider.provide() as ReportRepository
            repository.reportDeviceInfo()
        }
    }

    // takes the cached OAID, else asks Umeng for it
    private suspend fun loadOaid(context : Context):String? = suspendCoroutine { cont->
        AdLog.log(TAG,"start to load oaid from UM.")
        val start = System.currentTimeMillis()
        // An empty cached value counts as missing, so Umeng is asked again.
        if (AdLocalCache.oaid.isEmpty()){
            UMConfigure.getOaid(context, OaidCallback(start, cont))
        }else{
            AdLog.log(TAG,"local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - start}")
            cont.resume(AdLocalCache.oaid)
        }
    }

    /**
     * Resumes the waiting coroutine once. A second onGetOaid call would make resume throw
     * IllegalStateException.
     */
    private class OaidCallback(private val startTime: Long, private val cont : Continuation<String?>) : OnGetOaidListener {
        override fun onGetOaid(oaid : String?) {
            AdLog.log(TAG,"oaid load from UM : $oaid, cost ${System.currentTimeMillis() - startTime}")
            // Caches "" for a null result, so a later loadOaid asks Umeng again.
            AdLocalCache.oaid = oaid ?: ""
            cont.resume(oaid)
        }
    }

    /**
     * Only logs the outcome. It never changes initState.
     */
    private class GromoreInitCallback : TTAdSdk.InitCallback {

        override fun success() {
            AdLog.log(TAG, "initGroMore-success  ")
        }

        override fun fail(code: Int, msg: String?) {
            AdLog.log(TAG, "initGroMore-fail  code : $code , info : $msg")
        }
    }

    fun isInitialized(): Boolean {
        return initState.value == SuccessState && TTAdSdk.isSdkReady()
    }

}
