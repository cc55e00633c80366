/*
 * Handles cold-start splash ad events for the launcher activity: type 0 is the show event and any
 * other type is the finish event. The view model's showCount links the two. Finishing increments
 * it, and the show-time extras run only while it is still zero.
 */
package ad.splash

import ad.bootstrap.AdLoader
import ad.bootstrap.AdSdkManager
import ad.bootstrap.preloadInterstitial
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import app.ui.AdLog

private const val TAG = "SampleAdSdk.AdLoad.Splash"
private const val TAG_LOAD = "SampleAdSdk.AdLoad"

class SplashAdCallbackAction(
    private val activity: SplashAdLauncherActivity,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // The state flow and the show time are updated on every show, whatever showCount
                // is.
                AdSdkManager.getSplashManager().stateFlow.value = ShownState.INSTANCE
                AdLocalCache.setSplashAdShowTime(System.currentTimeMillis())
                AdLog.d(TAG, "splash ad showed.")

                // 不是第一次显示, 不需要再做处理了.
                if (activity.viewModel.showCount == 0) {
                    // 提前预拿插页广告
                    if (AdSdkManager.isInitialized() && !AdConfigCache.isBlack) {
                        AdLog.d(TAG_LOAD, "start to preload InterstitialAd")
                        AdLoader.getScope().launch { preloadInterstitial(activity) }
                    }

                    activity.splashAdView.animator?.cancel()
                }
            }

            else -> {
                AdLog.d(TAG, "splash ad finished.")

                // The loader's host releasers are cleared before this show is counted and control
                // returns to the activity.
                AdLoader.hostReleasers.clear()
                activity.viewModel.showCount++
                activity.handleSplashFinished()
            }
        }
    }
}
