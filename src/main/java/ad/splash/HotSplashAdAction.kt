/*
 * Runs one of two hot-start splash ad events, chosen by the type fixed at construction: type 0
 * handles the ad being shown, and any other value handles it finishing.
 */
package ad.splash

import ad.bootstrap.AdLoader
import ad.bootstrap.AdSdkManager
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.ui.AdLog

private const val TAG = "SampleAdSdk.AdLoad.Splash"

class HotSplashAdAction(
    private val activity: HotSplashAdLauncherActivity,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                AdLog.d(TAG, "hot splash ad onAdShow")

                AdSdkManager.getSplashManager().stateFlow.value = ShownState.INSTANCE
                AdLocalCache.setSplashAdShowTime(System.currentTimeMillis())
                // Stops the splash view's running animation once the ad is visible; a null
                // animator is skipped.
                activity.splashAdView.animator?.cancel()
            }

            else -> {
                AdLog.d(TAG, "hot splash ad onAdFinished")

                AdSdkManager.getSplashManager().stateFlow.value = ClosedState.INSTANCE
                // 广告视图必须已初始化
                activity.splashAdView
                activity.finish()
                // The interstitial load is requested only after the activity has been told to
                // finish, with code 14 and two null arguments.
                AdLoader.loadInterstitialAd(14, activity, null, null)
            }
        }
    }
}
