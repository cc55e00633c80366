/*
 * Loads a reward video through TTAdSdk as a suspending call. It tags the load with a fresh random
 * request id and shows a loading toast. It then builds an ad slot from the configured reward code
 * id and passes in a listener that resumes the caller with a success or error result.
 */
package app.ad.reward;

import android.app.Activity;

import com.bumptech.glide.CommonUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import coroutine.CoroutineUtils;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import ad.bootstrap.ActivityAdLoader;
import ad.bootstrap.AdLoader;
import ad.bootstrap.AdSdkManager;

import app.ui.AdLog;

public final class TtRewardAdLoader implements ActivityAdLoader {
    @Override // ad.bootstrap.ActivityAdLoader
    public final Object loadAd(Activity activity, Continuation continuation) {
        String requestId = UUID.randomUUID().toString();
        CommonUtils.checkNotNullExpressionValue(requestId, "toString(...)");
        AdLog.logInfo("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId " + requestId + ".");
        AdLoader.showToast(activity, "加载中，请稍后~");
        // The SafeContinuation lets the listener resume exactly once. If that has already happened
        // when getOrThrow runs, the result is returned directly; otherwise the coroutine-suspended
        // marker is returned and the caller waits.
        SafeContinuation safeContinuation = new SafeContinuation(CoroutineUtils.intercepted(continuation));
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSdkManager.getAdConfig().adParamsProvider.rewardAdId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build()).build();
        CommonUtils.checkNotNullExpressionValue(adSlot, "build(...)");
        adNative.loadRewardVideoAd(adSlot, new TtRewardVideoLoadListener(requestId, activity, safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
