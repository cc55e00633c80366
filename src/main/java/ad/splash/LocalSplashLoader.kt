/*
 * Loads a locally stored splash ad for an activity. It first checks the loop-play cache gate, then
 * asks the repository for a random local splash, and maps the repository's result types onto the
 * bootstrap success or error results.
 */
package ad.splash

import ad.bootstrap.ActivityAdLoader
import ad.bootstrap.ErrorResult
import ad.bootstrap.SuccessResult
import android.app.Activity
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import repository.AdRepositoryProvider
import app.ui.AdLog

private const val TAG = "SampleAdSdk.AdLoad.Feed"

class LocalSplashLoader : ActivityAdLoader {

    override suspend fun loadAd(activity: Activity): Any {
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            AdLog.d(TAG, "local splash ad can not load this time. skip.")
            // When the gate refuses, error code 200 is returned without touching the repository.
            return ErrorResult(200, "local splash ad can not load this time. skip.")
        }

        // 获取本地广告
        AdLog.d(TAG, "start to local random splash ad.")
        val result = AdRepositoryProvider.get().getLocalRandomSplashAd()

        return when (result) {
            is net.jalvovia.SuccessResult -> {
                AdLog.d(TAG, "local random splash ad load success.")
                // The bean is wrapped in a SplashBeanAd, which LocalSplashRenderer casts back to
                // when showing.
                SuccessResult(SplashBeanAd(result.data))
            }

            is net.jalvovia.ErrorResult -> {
                val err = result.error
                AdLog.d(TAG, "local random random splash ad load failed, code ${err.errorCode}, message ${err.errorMessage}")

                // A failure becomes code -5 with the repository message; the repository's own
                // error code only reaches the log.
                ErrorResult(-5, err.errorMessage)
            }

            else -> {
                // Any other result type throws IllegalStateException.
                error("should not reached.")
            }
        }
    }
}
