package ad.bootstrap

import ad.report.ReportRepositoryProvider
import ad.report.ReportScheduler
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.report.AdConfigSaveAction
import app.ad.report.AdSwitchSaveAction
import app.ad.report.BlackListAction
import app.ad.report.AdConfigFetchTask
import app.ad.report.BlackListFetchTask
import app.ad.report.ReportBehaviorFetchTask
import app.ad.report.AdSwitchFetchTask
import app.ad.report.ReportBehaviorSaveAction
import app.ad.report.asAction
import app.ad.report.asCall
import app.ad.report.reportDeviceInfo
import app.ad.report.reportDeviceInfoWithOaid
import app.config.AppConfig
import app.ui.AdLog
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.oblaria.animal.R
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lang.SwitchResult
import net.jalvovia.ApiResult
import net.jalvovia.apiFlow
import net.jalvovia.safeApiCall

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

    /** The application context; App sets it before anything here runs. */
    var context: Context
        get() = appContext
        set(value) {
            appContext = value
        }

    /** The app's ad settings; App sets them before the SDK starts. */
    @JvmStatic
    var config: AppConfig
        get() = getAdConfig()
        set(value) {
            _adConfig = value
        }

    /**
     * Guards initSdk so that a second call returns early even before the SDK reports ready.
     */
    @JvmField
    var initialized = false

    // device id handed to the mediation SDK as publisher DID
    private val publisherDid: String by lazy {
        AdLocalCache.getDeviceId()
    }

    private val initScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    private val adManagerInstance : AdManager by lazy {
        AdManager()
    }

    private val splashManagerInstance : SplashAdManager by lazy {
        SplashAdManager()
    }

    /** Where the SDK's start-up work runs: the process lifecycle scope. */
    val scope: CoroutineScope get() = initScope

    val splashAdManager: SplashAdManager get() = splashManagerInstance

    /**
     * Starts as IdleState. isInitialized needs both SuccessState here and TTAdSdk reporting ready.
     */
    @JvmField
    val initState = MutableStateFlow<InitResult>(IdleState.INSTANCE)

    @SuppressLint("CheckResult")
    @JvmStatic
    fun initSdk(context: Context, adConfig: AppConfig) {
        // Sets the flag before any SDK call, so an init that throws part way is not retried by a
        // later call.
        if (isInitialized() || initialized) return
        initialized = true
        _adConfig = adConfig

        AdLog.log(TAG, "preInitGroMore.")
        val userInfo = MediationConfigUserInfoForSegment()
        // The segment user id is always sent empty. Only the channel identifies the segment.
        userInfo.userId = ""
        userInfo.channel = adConfig.channelInfoProvider.getChannel()

        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(adConfig.adParamsProvider.appId)
                // app name string resource
                .appName(adConfig.appInfoProvider.context.resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .allowShowNotify(true)
                .debug(false)
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfo)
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
        // report does not block init; channel "004" sends it with the OAID (prepareAds).
        initScope.launch(Dispatchers.IO) {
            prepareAds(context)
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

    @JvmStatic
    fun getAdConfig(): AppConfig {
        // Reading the config before it is assigned throws instead of failing with an uninitialised
        // lateinit error.
        if (!::_adConfig.isInitialized) {
            throw IllegalAccessException("you can not access adConfig before init")
        }
        return _adConfig
    }

    @JvmStatic
    fun getAppContext(): Context {
        return appContext
    }

    @JvmStatic
    fun getSplashManager() :SplashAdManager{
        return splashManagerInstance
    }

    @JvmStatic
    fun getAdManager() : AdManager{
        return adManagerInstance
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
            val repository = ReportRepositoryProvider.provide()
            repository.reportDeviceInfoWithOaid(oaid)
        }else{
            val repository = ReportRepositoryProvider.provide()
            repository.reportDeviceInfo()
        }
    }

    /** Where SdkInitContinuation, prepareAds's resumption frame, re-enters it. */
    @JvmStatic
    suspend fun prepareAds(owner: AdSdkManager, context: Context?): Any? = owner.prepareAds(context!!)

    // takes the cached OAID, else asks Umeng for it
    internal suspend fun loadOaid(context : Context):String? = suspendCoroutine { cont->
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

    @JvmStatic
    fun isInitialized(): Boolean {
        return initState.value == SuccessState.INSTANCE && TTAdSdk.isSdkReady()
    }

    /**
     * Fetches the ad configuration, the black list state, the turns of the maker's own ads and the
     * report settings, and keeps each of them.
     */
    suspend fun fetchConfig() {
        val repository = ReportRepositoryProvider.provide()
        safeApiCall<Any?, Any?>(AdConfigFetchTask(repository).asCall<Any?>(), AdConfigSaveAction(2, null).asAction())
        safeApiCall<Any?, Any?>(BlackListFetchTask(repository).asCall<Any?>(), BlackListAction(2, null).asAction())
        loadAdLoopConfig()
        safeApiCall<Any?, Any?>(ReportBehaviorFetchTask(repository).asCall<Any?>(), ReportBehaviorSaveAction(2, null).asAction())
    }

    /**
     * Starts the SDK when the ad switch answers and the privacy rules allow it (InitSwitchHandler),
     * and hooks the splash manager to the process once the SDK is ready (SplashInitCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun initAds(app: Application, config: AppConfig): Unit = coroutineScope {
        launch {
            val adSwitch = apiFlow(AdSwitchFetchTask(ReportRepositoryProvider.provide()).asCall<Any?>(), AdSwitchSaveAction(2, null).asAction())
            val mapper = AdSwitchMapper(3, null) as suspend (ApiResult<Any?>, Boolean) -> SwitchResult
            val handler = InitSwitchHandler(app, config, null) as suspend (SwitchResult) -> Unit
            combine(adSwitch, AdLocalCache.privacyAgreeFlow, mapper).collect { handler(it) }
        }
        val onInitResult = SplashInitCoroutine(2, null) as suspend (InitResult) -> Unit
        initState.collect { onInitResult(it) }
    }

    /** Once the user agreed to the privacy policy, gets the OAID and starts the reports with it. */
    suspend fun checkPrivacy() {
        AdLocalCache.privacyAgreeFlow.first { it }
        initOaid(appContext, getAdConfig())
    }
}
