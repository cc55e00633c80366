/*
 * Loads one interstitial ad with a new CsjInterstitialLoader. On success it adds the ad to
 * AdLoader.adPool so a later request can take it from the pool, and any other result is only
 * logged.
 */
package ad.bootstrap

import android.app.Activity
import app.ui.AdLog
import ad.interstitial.CsjInterstitialLoader

/** 预加载插屏广告，成功后放入广告池 */
suspend fun preloadInterstitial(activity: Activity) {
    when (val result = CsjInterstitialLoader().loadAd(activity)) {
        is SuccessResult -> {
            val interstitialAd = result.ad
            AdLoader.adPool.add(interstitialAd)
            AdLog.log("CJAdSdk.AdLoad", "preload InterstitialAd success.")
        }

        else -> {
            AdLog.log("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
        }
    }
}
