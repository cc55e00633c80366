package ad.splash

import ad.bootstrap.ActivityAdLoader
import ad.bootstrap.AdCallbackRegistry
import adsdk.AdLoadFailure
import adsdk.AdLoadSuccess
import ad.bootstrap.AdLoader
import android.app.Activity
import cache.KeyUpdater
import callback.IntCallback
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import condition.Condition
import condition.ConditionOwner
import http.HttpLogger
import http.LogPlatform
import http.UrlFetchResult
import keyframe.Frame
import keyframe.FrameSource
import model.EmptyValue
import net.jalvovia.ApiResult
import options.Options
import reflect.InstanceFactory
import repository.AdRepositoryProvider
import app.ad.reward.LocalRewardAdData
import service.Shutdownable
import source.DataSource
import system.ProcessExiter
import app.ui.AdLog
import util.NetworkUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.system.exitProcess

private const val TAG = "SampleAdSdk.AdLoad.Feed"

/**
 * Implements many interfaces with fixed or empty behaviour; only the listed overrides do real
 * work.
 */
class NoOpAdService() : AdCallbackRegistry, IntCallback, KeyUpdater, Shutdownable, InstanceFactory,
    Condition, FrameSource, ProcessExiter, HttpLogger, ActivityAdLoader {

    /**
     * Extra constructors ignore their arguments and build the same instance.
     */
    constructor(type: Int) : this()

    constructor(owner: ConditionOwner) : this()

    constructor(source: DataSource, options: Options) : this()

    /**
     * The skippable window is fixed at 0 to 1.
     */
    override val minSkippableTime: Float
        get() = 0F
    override val maxSkippableTime: Float
        get() = 1f

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun openUrlConnection(url: String): UrlFetchResult {
            // Throws ClassCastException for a URL whose connection is not HTTP; connect throws
            // IOException on failure.
            val client = URL(url).openConnection() as HttpURLConnection
            client.requestMethod = "GET"
            client.connect()
            return UrlFetchResult(client)
        }
    }

    override fun onValue(value: Int) {
    }

    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    override fun create(): Any {
        // Returns a new EmptyValue on every call.
        return EmptyValue()
    }

    override fun isCachedAt(progress: Float): Boolean {
        // Callers must not query cache state here; these methods always throw.
        throw IllegalStateException("not implemented")
    }

    override fun currentFrame(): Frame<*> {
        throw IllegalStateException("not implemented")
    }

    override fun hasChangedAt(progress: Float): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Marks privacy as agreed before running the callback, so the callback sees the agreed state.
     */
    override fun setCallback(adCussSplaCallback: () -> Any?) {
        AdLocalCache.setPrivacyAgree(true)
        adCussSplaCallback.invoke()
    }

    override suspend fun loadAd(activity: Activity): Any {
        // Network is checked first, so code -99 and a toast take precedence over the cache skip
        // (200).
        if (!NetworkUtil.isAvailable()) {
            AdLoader.showToast(activity, "当前网络状态不佳")
            return AdLoadFailure(-99, "当前网络状态不佳")
        }

        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.d(TAG, "local reward video can not load this time. skip.")
            return AdLoadFailure(200, "local reward ad can not load this time. skip.")
        }

        // 获取本地广告
        AdLog.d(TAG, "start to local random reward video.")
        return when (val result = AdRepositoryProvider.get().getLocalRandomRewardVideoAd()) {
            is ApiResult.Success -> {
                AdLog.d(TAG, "local random reward video load success.")
                AdLoadSuccess(LocalRewardAdData(result.data))
            }

            is ApiResult.Error -> {
                // Error message is passed on as -5 without logging.
                AdLoadFailure(-5, result.error.errorMessage)
            }

            else -> {
                // Any other result variant is treated as impossible and throws.
                error("should not reached.")
            }
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun log(message: String) {
        LogPlatform.get().log(message)
    }

    override fun exit() {
        // Ends the whole process with status 0, skipping normal activity teardown.
        exitProcess(0)
    }

    override fun shutdown() {

    }
}
