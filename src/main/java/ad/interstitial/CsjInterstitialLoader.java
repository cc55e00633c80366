/*
 * Loads one full-screen video ad as a suspending call. It builds an ad slot from the configured
 * insert ad id and starts the SDK load with a CsjLoadListener. It then suspends on a
 * SafeContinuation until the listener resumes it with a SuccessResult or an ErrorResult. A fresh
 * random UUID tags each request in logs and reports.
 */
package ad.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import ad.bootstrap.ActivityAdLoader;
import ad.bootstrap.AdSdkManager;

import app.ui.AdLog;

import coroutine.CoroutineUtils;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * 穿山甲插屏广告加载器。
 */

public final class CsjInterstitialLoader implements ActivityAdLoader {

    @Override
    public Object loadAd(Activity activity, Continuation continuation) {

        String requestId = UUID.randomUUID().toString();
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(requestId, "toString(...)");
        AdLog.info("CJAdSdk.AdLoad.Insert", "start to load interstitialAd , requestId " + requestId + ".");
        // Wrapping the intercepted continuation lets the listener resume from any thread, and lets
        // getOrThrow hand back the result directly if the listener already resumed.
        SafeContinuation safe = new SafeContinuation(CoroutineUtils.intercepted(continuation));
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        String codeId = AdSdkManager.getAdConfig().adParamsProvider.insertAdId;
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build();
        // Orientation 1 and unmuted playback at full volume with bid notification are fixed for
        // every request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setMediationAdSlot(mediationAdSlot).build();
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(adSlot, "build(...)");
        // The listener must resume safe exactly once, either with success or with error.
        adNative.loadFullScreenVideoAd(adSlot, new CsjLoadListener("CJAdSdk.AdLoad.Insert", requestId, this, safe));
        // Returns the suspension marker while the load is pending, or the result itself if the
        // listener resumed first.
        return safe.getOrThrow();
    }

}
