/*
 * Turns the SDK's load outcome for one request into a resume of the loader's continuation. An
 * error resumes with ErrorResult(-6, message). Success waits until the video is cached, reports
 * the best eCPM, and resumes with a SuccessResult holding a non-full-screen CsjInterstitialAd.
 * Each outcome is logged under the placement tag and the request id.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import event.AdPosition;
import event.AdEventType;
import ad.report.AdReporter;

import ad.bootstrap.Ad;
import ad.bootstrap.ErrorResult;
import ad.bootstrap.SuccessResult;

import app.ui.AdLog;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * 穿山甲插页广告加载回调。
 */

public final class CsjLoadListener implements 	TTAdNative.FullScreenVideoAdListener {

    public final String placement;
    public final String requestId;
    public final CsjInterstitialLoader owner;
    public final Continuation continuation;

    public CsjLoadListener(String placement, String requestId, CsjInterstitialLoader owner, SafeContinuation continuation) {
        this.placement = placement;
        this.requestId = requestId;
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.error(placement, "interstitialAd load failed, requestId " + requestId + ", code " + code + ", message " + message);
        AdEventType event = AdEventType.AdError;
        // Errors carry no SDK name and zero value; the SDK error code travels as a string.
        AdReporter.report(requestId, event, null, AdPosition.Interstitial, 0, String.valueOf(code));
        // Callers always see -6 as the code; the SDK's own code reaches only the log and the
        // report.
        Object res = new ErrorResult(-6, message);
        continuation.resumeWith(res);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(ad, "ad");
        // Only logs; the ad is handed over once it is cached, so the caller stays suspended here.
        AdLog.info(placement, "interstitialAd onFullScreenVideoAdLoad, requestId " + requestId);
    }


    /**
     * The no-argument variant is ignored; only the variant that receives the ad resumes the
     * caller.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(ad, "ad");
        AdLog.info(placement, "interstitialAd onFullScreenVideoCached, load success. requestId " + requestId);
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            // Uses the best eCPM among the mediation bids, while the show listener reports the
            // eCPM actually shown.
            MediationAdEcpmInfo ecpmInfo = manager.getBestEcpm();
            if (ecpmInfo != null) {
                int value = AdReporter.parseEcpm(ecpmInfo.getEcpm());

                String sdkName = ecpmInfo.getSdkName();
                if (sdkName == null) {
                    sdkName = "";
                }
                AdReporter.report(requestId, AdEventType.AdLoaded, sdkName, AdPosition.Interstitial, value, null);
            }
        }
        // Always built with fullScreen false, so its later show is reported as Interstitial.
        Ad wrapped = new CsjInterstitialAd(ad, false, requestId);
        Object res = new SuccessResult(wrapped);
        // Resumes even when no eCPM could be reported.
        continuation.resumeWith(res);
    }

}
