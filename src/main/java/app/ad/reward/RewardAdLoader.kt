/*
 * Shows a loaded reward ad on the held activity only when its mediation manager reports it ready,
 * and hands later ad events to a RewardVideoAdListener. Otherwise it shows a toast and reports
 * code -1 to the caller.
 */
package app.ad.reward

import android.app.Activity
import ad.bootstrap.Ad
import ad.bootstrap.AdCallback
import ad.bootstrap.AdFallbackListener
import ad.bootstrap.AdLoader
import ad.bootstrap.AdPresenter
import app.ui.AdLog

class RewardAdLoader(
    internal val activity: Activity
) : AdPresenter {

    override fun showAd(ad: Ad, callback: AdCallback) {
        // Both casts throw ClassCastException for any other ad or callback type.
        onTtAd(ad as TtRewardAdWrapper, callback as AdFallbackListener)
    }

    private fun onTtAd(wrapper: TtRewardAdWrapper, listener: AdFallbackListener) {
        val ad = wrapper.nativeAd
        val ready = ad.mediationManager.isReady
        if (ready) {
            ad.setRewardAdInteractionListener(
                RewardVideoAdListener(ad, this, listener, wrapper))
            ad.showRewardVideoAd(activity)
        } else {
            AdLoader.showToast(activity, "广告加载失败，请重试~")
            AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
            listener.onCode(-1)
        }
    }
}
