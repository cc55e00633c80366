package ad.splash;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ad.bootstrap.AdCallback;
import report.ReportAction;
import report.ReportUtils;
import report.SplashType;

/**
 * Forwards show, close and click events of a CSJ splash ad to the callback, reporting eCPM on
 * show.
 */
public final class SplashAdShowListener implements CSJSplashAd.SplashAdListener {
    public final AdCallback callback;
    public final CsjSplashAdHolder ad;

    public SplashAdShowListener(CsjSplashAdHolder ad, AdCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        // eCPM reporting is skipped when the mediation manager or show eCPM is missing, but
        // onAdShown still fires.
        CsjSplashAdHolder holder = ad;
        MediationBaseManager splashManager = holder.splashAd.getMediationManager();
        if (splashManager != null) {
            MediationAdEcpmInfo ecpm = splashManager.getShowEcpm();
            if (ecpm != null) {
                int ecpmLevel = ReportUtils.parseEcpm(ecpm.getEcpm());
                // A cold launch reports as Splash, any other launch as ReSplash.
                SplashType splashType = holder.coldLaunch ? SplashType.Splash : SplashType.ReSplash;
                String sdkName = ecpm.getSdkName();
                // A null SDK name is reported as an empty string.
                ReportUtils.reportShowEcpm(sdkName != null ? sdkName : "", splashType, ecpmLevel);
                String reqId = holder.reqId;
                ReportAction action1 = ReportAction.AdShowed;
                String sdkName1 = ecpm.getSdkName();
                ReportUtils.reportEvent(reqId, action1, (sdkName1 != null ? sdkName1 : ""), splashType, ecpmLevel, null, 32);
            }
        }
        // Width and height are passed as zero.
        callback.onAdShown(holder, 0, 0);
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        callback.onAdClosed(ad);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        callback.onAdClicked(ad);
    }
}
