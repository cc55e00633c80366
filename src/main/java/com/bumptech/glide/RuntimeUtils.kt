/*
 * Wraps Kotlin lazy and the flow operators stateIn, flowOn and collectLatest so Java callers can
 * reach them, gives empty default bodies for ad callbacks, and probes the device for root markers,
 * USB debugging, SIM state, a VPN transport and JVM proxy properties. Each probe reads the system
 * again on every call and caches nothing.
 */
package com.bumptech.glide

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import java.io.File

/** Lazy, flow and device-probe helpers. */
object RuntimeUtils {
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /**
     * Without a mode Kotlin's lazy is synchronized, so the initializer runs at most once even
     * across threads.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /**
     * The StateFlow holds the initial value until the flow first emits, and runs the flow in the
     * scope under the given start policy.
     */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
        flow.stateIn(scope, started, initial)

    /**
     * Only the upstream flow runs on the dispatcher; the collector keeps its own context.
     */
    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    /**
     * A new value cancels an action still running for the previous one; the cast to T is
     * unchecked, so a wrong element type fails only where the action uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectLatest(flow: Flow<*>, action: suspend (T) -> Unit) = flow.collectLatest { action(it as T) }

    /** The default bodies of the ad callbacks: nothing to do. */
    @JvmStatic
    fun defaultOnAdLoaded(ad: Any?) {
    }

    @JvmStatic
    fun defaultOnAdShown(ad: Any?, width: Int, height: Int) {
    }

    @JvmStatic
    fun defaultOnAdError(code: Int, message: String?) {
    }

    /** Whether the device is rooted: a test-keys build or an su binary on the path. */
    @JvmStatic
    fun isRooted(): Boolean {
        // A null TAGS compares as not equal to true, so it does not count as test-keys.
        if (Build.TAGS?.contains("test-keys") == true) return true
        // any stops at the first path that exists, so later paths are not checked.
        return listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su")
            .any { File(it).exists() }
    }

    /** Whether USB debugging is on. */
    @JvmStatic
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0

    /** Whether a usable SIM card is in. */
    @JvmStatic
    fun hasSimCard(context: Context): Boolean {
        // A missing telephony service yields null, which never equals SIM_STATE_READY, so the
        // result is false.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simState == TelephonyManager.SIM_STATE_READY
    }

    /** Whether the active network goes through a VPN. */
    @JvmStatic
    fun hasVpn(context: Context): Boolean {
        // No connectivity service, or no capabilities for the active network, gives false instead
        // of throwing.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /** Whether an HTTP proxy is set. */
    @JvmStatic
    fun hasProxy(context: Context): Boolean {
        val host = System.getProperty("http.proxyHost")
        // A missing or non-numeric port becomes -1, so host plus "8080" gives true, while "abc" or
        // no port gives false even when a host is set.
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }
}
