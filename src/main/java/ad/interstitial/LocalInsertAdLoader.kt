/*
 * Loads a locally stored interstitial ad, but only when AdLoopPlayCache allows it. A refused load
 * returns code 200 without calling the repository. Otherwise the repository's insert is fetched: a
 * success is wrapped in a LocalInterstitialAd, and an error becomes code -5 with the repository's
 * message.
 */
package ad.interstitial

import android.app.Activity
import ad.bootstrap.ActivityAdLoader
import ad.bootstrap.AdResult
import ad.bootstrap.ErrorResult as AdErrorResult
import ad.bootstrap.SuccessResult as AdSuccessResult
import app.ui.AdLog
import repository.AdRepositoryProvider
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult

class LocalInsertAdLoader : ActivityAdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            AdLog.log("CJAdSdk.AdLoad.Feed", "local insert ad can not load this time. skip.")
            return AdErrorResult(200, "local insert ad can not load this time. skip.")
        }
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        val result = AdRepositoryProvider.get().getInsert()
        return when (result) {
            is SuccessResult -> {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                AdSuccessResult(LocalInterstitialAd(result.data))
            }

            is ErrorResult -> {
                // The repository's own error code is only logged, so callers always see -5
                // whatever the cause.
                val code = result.error.errorCode
                val errorMessage = result.error.errorMessage

                AdLog.log(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random insert ad load failed, code $code, message $errorMessage",
                )
                AdErrorResult(-5, errorMessage)
            }

            else -> {
                // getInsert is expected to return only the two net result types; any other value
                // throws IllegalStateException.
                error("should not reached.")
            }
        }
    }
}
