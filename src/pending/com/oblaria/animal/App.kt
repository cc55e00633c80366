package com.oblaria.animal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ad.bootstrap.AdSdkManager
import app.base.ConfigProvider
import app.config.AppConfig
import app.core.AdSetup
import app.core.CrashHandler
import app.lifecycle.ActivityTracker
import app.ui.AdLog
import app.ui.LogTree
import app.ui.Logger
import app.ui.NetworkUtils
import com.bumptech.glide.d_2
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import diapp.DiApplication
import dierror.DiException
import diglobal.GlobalDi
import kotlinx.coroutines.launch
import java.util.Stack

/**
 * Application entry point. Every startup step in onCreate runs once per process, in the order
 * written.
 */
class App : Application(), ConfigProvider {

    private val crashHandler: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler(this) }

    init {
        // Created here but never read.
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSetup(this) }
    }

    override fun getImageLoader() = d_2.m()

    override fun onCreate() {
        super.onCreate()

        // Starts the global dependency container; only one may be started.
        val setupDi: (DiApplication) -> Unit = { it.androidContext(this) }
        // The null check and the assignment happen under one lock, so two callers cannot both
        // start a container.
        synchronized(GlobalDi.lock) {
            val diApplication = DiApplication()
            if (GlobalDi.container != null) {
                // A second start fails instead of replacing the container that is already in
                // place.
                throw DiException("A Koin Application has already been started", 2)
            }
            GlobalDi.container = diApplication.container
            setupDi(diApplication)
            diApplication.container.createEagerInstances()
        }

        val handler = crashHandler
        // The tracker is created and registered only when none exists, so its lifecycle callbacks
        // are never registered twice.
        if (ActivityTracker.instance == null) {
            val tracker = ActivityTracker()
            tracker.activities = Stack()
            tracker.current = null
            ActivityTracker.instance = tracker
            registerActivityLifecycleCallbacks(tracker)
        }

        val adSetup = handler.adSetup
        val config = AppConfig(
            adSetup.appInfo, adSetup.adParams,
            adSetup.channelInfoProvider, adSetup.extraInfo,
            adSetup.adListener, adSetup.options
        )
        // The context is set before the coroutines below are launched, since they run on the
        // manager's scope.
        AdSdkManager.context = applicationContext
        // The native libraries are loaded before initLibrary, which needs them present.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        // Registers the SDK's log tree with the logger.
        val tree: LogTree = AdLog.tree
        // Planting the forest into itself would make every log call recurse.
        require(tree !== Logger.forest) { "Cannot plant Timber into itself." }
        synchronized(Logger.trees) {
            Logger.trees.add(tree)
            // The array snapshot is rebuilt under the same lock, so readers never see it out of
            // step with the list.
            Logger.treeArray = Logger.trees.toTypedArray()
        }

        AdLog.d("CJAdSdk.Init", "AdSdk init start.")
        AdSdkManager.config = config
        AdLog.d("CJAdSdk.Init", "init MMKV.")
        // MMKV is initialized before AdLocalCache.init, the step that follows it.
        MMKV.initialize(this)
        AdLocalCache.init()
        AdLog.d("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback fires only for networks with internet capability on cellular or Wi-Fi
        // transport.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkUtils
        )

        AdSdkManager.scope.launch { AdSdkManager.fetchConfig() }
        AdSdkManager.scope.launch { AdSdkManager.initAds(this@App, config) }
        registerActivityLifecycleCallbacks(AdSdkManager.splashAdManager)
        AdSdkManager.scope.launch { AdSdkManager.checkPrivacy() }

        // The crash handler is installed last, so crashes earlier in onCreate do not reach it.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        handler.scope.launch { handler.reportCrashes() }
    }
}
