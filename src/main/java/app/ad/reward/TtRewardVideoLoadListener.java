/*
 * Receives the TTAdSdk reward-video callbacks for one load and turns them into a single result for
 * the suspended loader. A load failure and a null cached ad both show a retry toast, log the
 * problem and resume with ErrorResult code -6. A cached ad is wrapped, its best eCPM is reported
 * when mediation data exist, and it is returned as a SuccessResult. The plain load-success
 * callback only logs, so the caller keeps waiting until the cached callback delivers the ad.
 */
package app.ad.reward;

import android.app.Activity;

import com.bumptech.glide.CommonUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import event.AdPosition;
import ad.report.AdReporter;
import event.AdEventType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import ad.bootstrap.AdLoader;
import ad.bootstrap.ErrorResult;
import ad.bootstrap.SuccessResult;

import app.ui.AdLog;

public final class TtRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    /**
     * Must be resumed at most once; since it is a SafeContinuation, a second resume throws
     * IllegalStateException.
     */
    public final Continuation continuation;
    public final String requestId;

    public TtRewardVideoLoadListener(String requestId, Activity activity, SafeContinuation continuation) {
        this.requestId = requestId;
        this.activity = activity;
        this.continuation = continuation;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onError(int code, String message) {
        CommonUtils.checkNotNullParameter(message, "message");
        AdLog.logError("CJAdSdk.AdLoad.Reward",
                androidx.activity.StringConcat.appendToString(new StringBuilder("reward ad load failed, requestId ").append(this.requestId)
                .append(" , code ").append(code).append(", message "), message, '.'));
        AdLoader.showToast(this.activity, "广告加载失败，请重试~");
        // Failures are reported with eCPM 0, no SDK name and the SDK's error code as text in the
        // last argument.
        AdReporter.report(this.requestId, AdEventType.AdError, null, AdPosition.RewardVideo, 0, String.valueOf(code));
        this.continuation.resumeWith(new ErrorResult(-6, message));
    }

    /**
     * The no-argument cached callback does nothing; only the overload that carries the ad
     * completes the load.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoCached() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        CommonUtils.checkNotNullParameter(ad, "ad");
        // Resuming here as well would make the later resume in onRewardVideoCached throw, so this
        // callback only logs.
        AdLog.logInfo("CJAdSdk.AdLoad.Reward", androidx.activity.StringConcat.appendToString(new StringBuilder("reward ad load success, requestId "), this.requestId, '.'));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        if (ad == null) {
            AdLoader.showToast(this.activity, "广告加载失败，请重试~");
            AdLog.logError("CJAdSdk.AdLoad.Reward",
                    androidx.activity.StringConcat.concat("reward video cached, requestId ", this.requestId, " , but ad is null."));
            continuation.resumeWith(new ErrorResult(-6, "reward ad is null."));
            return;
        }
        AdLog.logInfo("CJAdSdk.AdLoad.Reward", "reward video cached, requestId " + this.requestId + '.');
        TtRewardAdWrapper wrapper = new TtRewardAdWrapper(ad, this.requestId);
        MediationBaseManager mediationManager = ad.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
            if (bestEcpm != null) {
                // The eCPM string is turned into an int by AdReporter.parseEcpm before reporting,
                // and a missing SDK name is sent as an empty string.
                int ecpm = AdReporter.parseEcpm(bestEcpm.getEcpm());
                String sdkName = bestEcpm.getSdkName();
                AdReporter.report(this.requestId, AdEventType.AdLoaded, sdkName == null ? "" : sdkName, AdPosition.RewardVideo, ecpm, null);
            }
        }
        continuation.resumeWith(new SuccessResult(wrapper));
    }
}
