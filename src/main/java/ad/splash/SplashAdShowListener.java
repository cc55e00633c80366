/*
 * Forwards CSJ splash display events to an AdCallback. On show it reads the shown eCPM from the
 * mediation manager, records it, and reports an AdShowed event under the Splash or ReSplash
 * position, chosen by the holder's coldLaunch flag. Click and close events are passed on
 * unchanged, and the close type is not used.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ad.bootstrap.AdCallback;
import event.AdEventType;
import ad.report.AdReporter;
import event.AdPosition;

public final class SplashAdShowListener implements CSJSplashAd.SplashAdListener {
    public final AdCallback callback;
    public final CsjSplashAdHolder ad;

    public SplashAdShowListener(CsjSplashAdHolder ad, AdCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        CsjSplashAdHolder holder = ad;
        MediationBaseManager splashManager = holder.splashAd.getMediationManager();
        if (splashManager != null) {
            MediationAdEcpmInfo ecpm = splashManager.getShowEcpm();
            if (ecpm != null) {
                // A null SDK name is reported as an empty string in both calls.
                int ecpmLevel = AdReporter.parseEcpm(ecpm.getEcpm());
                AdPosition splashType = holder.coldLaunch ? AdPosition.Splash : AdPosition.ReSplash;
                String sdkName = ecpm.getSdkName();
                AdReporter.recordShow(sdkName != null ? sdkName : "", splashType, ecpmLevel);
                String reqId = holder.reqId;
                AdEventType event = AdEventType.AdShowed;
                String sdkName1 = ecpm.getSdkName();
                AdReporter.report(reqId, event, (sdkName1 != null ? sdkName1 : ""), splashType, ecpmLevel, null);
            }
        }
        // Runs even when there is no mediation manager or eCPM, so the callback always hears of
        // the show, with 0 and 0 as its extra values.
        callback.onAdShown(holder, 0, 0);
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        callback.onAdClosed(ad);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        callback.onAdClicked(ad);
    }
}
