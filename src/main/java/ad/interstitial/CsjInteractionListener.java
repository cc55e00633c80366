/*
 * Forwards the full-screen video ad's show and close events to the AdCallback, passing the
 * CsjInterstitialAd wrapper rather than the raw SDK ad. On show, it first reports the displayed
 * ad's eCPM and source SDK name through AdReporter, then notifies the callback. Bar clicks, video
 * completion and skips are ignored.
 */
package ad.interstitial;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import event.AdPosition;
import event.AdEventType;
import ad.report.AdReporter;


import ad.bootstrap.AdCallback;

/**
 * 穿山甲插页广告交互。
 */

public final class CsjInteractionListener implements 	TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final TTFullScreenVideoAd ad;
    public final AdCallback callback;
    public final CsjInterstitialAd adWrapper;

    public CsjInteractionListener(TTFullScreenVideoAd ad, AdCallback callback, CsjInterstitialAd adWrapper) {
        this.ad = ad;
        this.callback = callback;
        this.adWrapper = adWrapper;
    }

    @Override
    public void onAdShow() {
        MediationBaseManager manager = ad.getMediationManager();
        if (manager != null) {
            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
            if (ecpmInfo != null) {
                int value = AdReporter.parseEcpm(ecpmInfo.getEcpm());
                // The wrapper's fullScreen flag picks the position: true reports Full, false
                // reports Interstitial.
                AdPosition adType = adWrapper.fullScreen ? AdPosition.Full : AdPosition.Interstitial;
                String sdkName = ecpmInfo.getSdkName();
                // A null SDK name is recorded and reported as an empty string.
                if (sdkName == null) sdkName = "";
                AdReporter.recordShow(sdkName, adType, value);
                AdReporter.report(adWrapper.requestId, AdEventType.AdShowed, sdkName, adType,
                        value, null);
            }
        }
        // Runs even when the mediation manager or eCPM info is missing, so the callback still
        // hears of the show when nothing was reported.
        callback.onAdShown(adWrapper, 0, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        // no-op
    }

    @Override
    public void onAdClose() {
        callback.onAdClosed(adWrapper);
    }

    @Override
    public void onVideoComplete() {
        // no-op
    }

    @Override
    public void onSkippedVideo() {
        // no-op
    }

}
