package com.ralterix.android.ad.repository.localcache

import android.os.SystemClock
import app.cache.BoolSettingDelegate
import app.cache.IntSettingDelegate
import app.cache.ObservableBoolCacheProperty
import app.cache.StorageProvider
import app.cache.TypedSettingDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/** What the ad SDK keeps on the device between starts, in MMKV, keyed by property name. */
object AdLocalCache {
    private val store = StorageProvider.MMKV_PROVIDER

    var oaid: String by TypedSettingDelegate(store, 2)
    var totalCpm: Int by IntSettingDelegate(store, 0)
    var sysInfoReported: Boolean by BoolSettingDelegate(store, false)
    var activeReported: Boolean by BoolSettingDelegate(store, false)
    var reActiveReported: Boolean by BoolSettingDelegate(store, false)
    var reActiveReportTime: Long by TypedSettingDelegate(store, 1)
    var accessCpmReported: Boolean by BoolSettingDelegate(store, false)
    var vipDialogShowed: Boolean by BoolSettingDelegate(store, false)

    /** When the app first started on this device. */
    var registerTime: Long by TypedSettingDelegate(store, 1)

    /** When the device last booted. */
    var deviceStartTime: Long by TypedSettingDelegate(store, 1)

    private var publisherDid: String by TypedSettingDelegate(store, 2)
    private var lastSplashShowTime: Long by TypedSettingDelegate(store, 1)

    private val privacyAgreeState = MutableStateFlow(false)

    /** Whether the user agreed to the privacy policy, as it changes. */
    val privacyAgreeFlow: StateFlow<Boolean> = privacyAgreeState

    private var privacyAgreed: Boolean by ObservableBoolCacheProperty(false, { privacyAgreeState.value = it }, store)

    /** Reads the stored state; MMKV must be initialised first. */
    fun init() {
        // Seeds the flow with the stored value before anyone collects it.
        privacyAgreeState.value = privacyAgreed
        // 0 means never set, so the first start's time is kept from then on.
        if (registerTime == 0L) {
            registerTime = System.currentTimeMillis()
        }
        // Wall time minus time since boot, redone on each start. For example, 1,000,000 ms now
        // with 400,000 ms since boot gives 600,000.
        deviceStartTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    }

    fun isPrivacyAgree(): Boolean = privacyAgreed

    fun setPrivacyAgree(agree: Boolean) {
        privacyAgreed = agree
    }

    /** A stable id of this device for the ad SDK, made once. */
    fun getDeviceId(): String {
        // Empty means not made yet. Once stored, the same id comes back on every call and start.
        if (publisherDid.isEmpty()) {
            publisherDid = UUID.randomUUID().toString()
        }
        return publisherDid
    }

    /**
     * Epoch milliseconds, compared with hotSplashInterval * 1000. With 30, a splash shown at t
     * allows the next from t + 30,000.
     */
    fun setSplashAdShowTime(time: Long) {
        lastSplashShowTime = time
    }

    /** Whether a splash may show again on return to the app: the configured interval has passed since the last one. */
    fun canShowSplashAd(): Boolean =
        System.currentTimeMillis() - lastSplashShowTime >= AdConfigCache.hotSplashInterval * 1000L
}
