/*
 * Passes a reward video's events on to an AdFallbackListener and adds or removes an on-screen tip
 * view. On show it reports the eCPM. When push info is configured, it also adds a tip view with id
 * R.id.reward_tip to the splash manager's activity content. On close it removes that tip and
 * reports done or code 0, depending on the flag that onRewardArrived last set. A video error
 * reports code -2.
 */
package app.ad.reward

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import event.AdPosition
import ad.report.AdReporter
import event.AdEventType
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.oblaria.animal.R
import com.oblaria.animal.databinding.DialogRewardVideoTipBinding
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import ad.bootstrap.AdFallbackListener
import ad.bootstrap.AdLoader
import ad.bootstrap.AdSdkManager
import app.ui.AdLog

internal class RewardVideoAdListener(
    private val ad: TTRewardVideoAd,
    private val loader: RewardAdLoader,
    private val renderCallback: AdFallbackListener,
    private val wrapper: TtRewardAdWrapper
) : TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Set only by onRewardArrived. It stays false if the ad closes before any reward callback, so
     * onAdClose then reports code 0.
     */
    private var verified = false

    override fun onAdClose() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified $verified")
        val manager = AdSdkManager.getSplashManager()
        val activity = manager.activityRef.get()
        if (activity != null) {
            val window = activity.window
            val decor = window.decorView
            val root = decor.findViewById<FrameLayout>(android.R.id.content)
            val tip = root.findViewById<View>(R.id.reward_tip)
            // Null when onAdShow never added the tip, for example when pushInfo was null.
            if (tip != null) {
                root.removeView(tip)
            }
        }
        // Only a verified reward that arrived counts as done; any other close reports code 0.
        if (verified) {
            renderCallback.onDone()
        } else {
            renderCallback.onCode(0)
        }
    }

    override fun onAdShow() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
        val mgr = ad.mediationManager
        if (mgr != null) {
            val info = mgr.showEcpm
            if (info != null) {
                // The eCPM is parsed once and used for both the local show record and the event
                // report. A null sdkName becomes an empty string in both.
                val ecpm = AdReporter.parseEcpm(info.ecpm)
                AdReporter.recordShow(info.sdkName ?: "", AdPosition.RewardVideo, ecpm)
                AdReporter.report(wrapper.requestId, AdEventType.AdShowed, info.sdkName ?: "", AdPosition.RewardVideo, ecpm)
            }
        }
        val foregroundAct = AdSdkManager.getSplashManager().activityRef.get()
        if (foregroundAct != null) {
            val pushInfo = AdSdkManager.getAdConfig().pushInfo
            if (pushInfo != null) {
                // The tip is inflated with the loader's activity but added to the splash manager's
                // activity, and these two need not be the same.
                val binding = DialogRewardVideoTipBinding.inflate(LayoutInflater.from(loader.activity))
                binding.title.text = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
                val root = binding.root
                val window = foregroundAct.window
                val decor = window.decorView
                val content = decor.findViewById<FrameLayout>(android.R.id.content)
                // This id is how onAdClose later finds the view to remove it.
                root.id = R.id.reward_tip
                content.addView(root)
            }
        }
        // Called whether or not the eCPM and tip steps ran, with both trailing arguments fixed at
        // 0.
        renderCallback.onAdShown(wrapper, 0, 0)
    }

    override fun onAdVideoBarClick() {}

    override fun onRewardArrived(isVerified: Boolean, rewardType: Int, extras: Bundle?) {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isVerified")
        // Only a verified reward counts as earned.
        verified = isVerified
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

    override fun onSkippedVideo() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }

    override fun onVideoComplete() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        AdLog.d("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        AdLoader.showToast(loader.activity, "广告加载失败，请重试~")
        // Reports -2 without removing the tip; the tip is removed only in onAdClose.
        renderCallback.onCode(-2)
    }
}
