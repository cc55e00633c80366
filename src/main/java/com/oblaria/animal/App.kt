/*
 * Boots the application process: it starts the Koin container, installs an activity tracker once,
 * builds an AppConfig from the crash handler's ad setup, loads native libraries, and initializes
 * MMKV storage, the ad local cache and a connectivity callback. Config fetch, ad init and the
 * privacy check then run as separate coroutines on AdSdkManager's scope. The crash handler is
 * created on first access in onCreate, feeds the ad setup, and is finally installed as the default
 * uncaught-exception handler before it starts guest sign-in.
 */
package com.oblaria.animal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ad.bootstrap.AdSdkManager
import app.config.AppConfig
import app.core.AdSetup
import app.core.CrashHandler
import app.core.ModuleRegistrar
import app.lifecycle.ActivityTracker
import app.ui.AdLog
import app.ui.NetworkUtils
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber
import java.util.Stack

class App : Application(), KoinComponent {

    /**
     * Synchronized lazy value built from this Application on its first read in onCreate, so its
     * adSetup exists before AppConfig is built.
     */
    private val crashHandler: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler(this) }

    init {
        // Created here but never read.
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSetup(this) }
    }

    override fun onCreate() {
        super.onCreate()

        // Starts the global dependency container with the app's settings (assets/koin.properties)
        // and modules; only one may be started, a second start throws.
        startKoin {
            androidContext(this@App)
            androidFileProperties()
            modules(
                listOf(
                    ModuleRegistrar.models, ModuleRegistrar.app, ModuleRegistrar.imageLoader,
                    ModuleRegistrar.coroutineScope, ModuleRegistrar.privacy, ModuleRegistrar.interceptor,
                    ModuleRegistrar.authApi, ModuleRegistrar.viewModels,
                ).map { module(moduleDeclaration = it) }
            )
        }

        val handler = crashHandler
        // Skipped when an instance already exists, so this code registers the tracker's lifecycle
        // callbacks at most once per process.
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
            adSetup.channelInfoProvider, adSetup.splashAdView,
            adSetup.extraInfo, adSetup.umengKey
        )
        // Context and config are assigned before any AdSdkManager coroutine below is launched.
        AdSdkManager.context = applicationContext
        // loadLibrary throws UnsatisfiedLinkError if a library is absent, which stops onCreate at
        // this point.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        // Registers the SDK's log tree with the logger.
        Timber.plant(AdLog.tree)

        AdLog.d("CJAdSdk.Init", "AdSdk init start.")
        AdSdkManager.config = config
        AdLog.d("CJAdSdk.Init", "init MMKV.")
        // MMKV is initialized before AdLocalCache.init and before any coroutine below starts.
        MMKV.initialize(this)
        AdLocalCache.init()
        AdLog.d("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Callbacks reach NetworkUtils for networks offering internet over cellular or Wi-Fi;
        // several transport types in one request match any of them.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkUtils
        )

        // These launches are never joined, so this code fixes no completion order among
        // fetchConfig, initAds and checkPrivacy.
        AdSdkManager.scope.launch { AdSdkManager.fetchConfig() }
        AdSdkManager.scope.launch { AdSdkManager.initAds(this@App, config) }
        // Registered as lifecycle callbacks so the splash ad manager sees each activity's
        // lifecycle events.
        registerActivityLifecycleCallbacks(AdSdkManager.splashAdManager)
        AdSdkManager.scope.launch { AdSdkManager.checkPrivacy() }

        // Installed last, so an uncaught exception thrown earlier in onCreate goes to the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // Guest sign-in runs on the handler's own scope and is not awaited, so onCreate returns
        // first.
        handler.scope.launch { handler.ensureGuestSignIn() }
    }
}
