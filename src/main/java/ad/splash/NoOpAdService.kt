/*
 * Acts both as the registry the privacy agreement passes through and as a loader for a locally
 * stored reward video. Loading checks the network first and then the local reward gate. After that
 * it asks the repository for a random local reward video and maps the outcome to a bootstrap
 * result.
 */
package ad.splash

import ad.bootstrap.ActivityAdLoader
import ad.bootstrap.AdCallbackRegistry
import ad.bootstrap.ErrorResult
import ad.bootstrap.SuccessResult
import ad.bootstrap.AdLoader
import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import repository.AdRepositoryProvider
import app.ad.reward.LocalRewardAdData
import app.ui.AdLog
import app.ui.NetworkUtils

private const val TAG = "SampleAdSdk.AdLoad.Feed"

/**
 * The black-mode reward loader, and the registry the privacy dialog's agreement goes through.
 */
class NoOpAdService() : AdCallbackRegistry, ActivityAdLoader {

    override fun setCallback(callback: () -> Any?) {
        // Agreement is stored before the callback runs, so the callback already sees privacy as
        // agreed.
        AdLocalCache.setPrivacyAgree(true)
        callback.invoke()
    }

    override suspend fun loadAd(activity: Activity): Any {
        if (!NetworkUtils.isNetworkAvailable()) {
            // With no network, a toast is shown and -99 is returned before any cache or repository
            // check.
            AdLoader.showToast(activity, "当前网络状态不佳")
            return ErrorResult(-99, "当前网络状态不佳")
        }

        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.d(TAG, "local reward video can not load this time. skip.")
            // When the gate refuses, code 200 is returned without a repository call.
            return ErrorResult(200, "local reward ad can not load this time. skip.")
        }

        // 获取本地广告
        AdLog.d(TAG, "start to local random reward video.")
        return when (val result = AdRepositoryProvider.get().getLocalRandomRewardVideoAd()) {
            is net.jalvovia.SuccessResult -> {
                AdLog.d(TAG, "local random reward video load success.")
                // Successful data is wrapped in LocalRewardAdData for the reward flow.
                SuccessResult(LocalRewardAdData(result.data))
            }

            is net.jalvovia.ErrorResult -> {
                // A failure keeps only the repository message under code -5 and, unlike the splash
                // loader, logs nothing.
                ErrorResult(-5, result.error.errorMessage)
            }

            else -> {
                error("should not reached.")
            }
        }
    }

    override fun cancel() {
    }
}
