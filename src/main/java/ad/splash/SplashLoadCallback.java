/*
 * Turns the CSJ splash load callbacks into the result of the suspended load started by
 * CsjSplashAdLoader. Load success only logs. A load failure, a render failure or a blacklist hit
 * resumes the continuation with ErrorResult code -6, and a render success resumes it with a
 * SuccessResult carrying a CsjSplashAdHolder. The continuation is a SafeContinuation, so it can be
 * resumed only once; a second resume throws IllegalStateException.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;

import ad.bootstrap.ErrorResult;
import ad.bootstrap.SuccessResult;
import kotlin.coroutines.Continuation;
import event.AdEventType;
import ad.report.AdReporter;
import event.AdPosition;
import app.ui.AdLog;

public final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {
    public final Continuation continuation;
    public final String requestId;
    public final CsjSplashAdLoader loader;
    public SplashLoadCallback(String requestId, CsjSplashAdLoader loader, Continuation continuation) {
        this.requestId = requestId;
        this.loader = loader;
        this.continuation = continuation;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // The ad is not handed over here; the load waits for onSplashRenderSuccess or
        // onSplashRenderFail.
        AdLog.info("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId " + this.requestId);
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        AdLog.error("CJAdSdk.AdLoad.Splash", "SplashAd load failed , requestId " + this.requestId + ", code " + error.getCode() + ", message, " + error.getMsg());
        // The error code goes into the report as text, with no SDK name and level 0; the position
        // follows the loader's coldLaunch flag.
        AdReporter.report(this.requestId, AdEventType.AdError, null, this.loader.coldLaunch ? AdPosition.Splash : AdPosition.ReSplash, 0, String.valueOf(error.getCode()));
        this.continuation.resumeWith(new ErrorResult(-6, error.getMsg()));
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // The blacklist check comes first, so when AdConfigCache reports black, a rendered ad
        // still ends the load as an error and no AdLoaded report is sent.
        if (AdConfigCache.INSTANCE.isBlack()) {
            AdLog.error("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId " + this.requestId);
            this.continuation.resumeWith(new ErrorResult(-6, "黑名单命中"));
            return;
        }
        AdLog.info("CJAdSdk.AdLoad.Splash", "SplashAd load success.");
        MediationBaseManager mediationSplashManager = csjSplashAd.getMediationManager();
        if (mediationSplashManager != null) {
            // The AdLoaded report uses the best eCPM; without a mediation manager or eCPM, the ad
            // is still returned but not reported.
            MediationAdEcpmInfo ecpm = mediationSplashManager.getBestEcpm();
            if (ecpm != null) {
                int ecpmLevel = AdReporter.parseEcpm(ecpm.getEcpm());
                AdEventType action = AdEventType.AdLoaded;
                String sdkName = ecpm.getSdkName();
                AdReporter.report(this.requestId, action, sdkName != null ? sdkName : "", this.loader.coldLaunch ? AdPosition.Splash : AdPosition.ReSplash, ecpmLevel, null);
            }
        }
        this.continuation.resumeWith(new SuccessResult(new CsjSplashAdHolder(csjSplashAd, this.requestId, this.loader.coldLaunch)));
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        // A render failure ends the load with error code -6, as a load failure does.
        AdLog.error("CJAdSdk.AdLoad", "SplashAd render failed , requestId " + this.requestId + ", code " + error.getCode() + ", message, " + error.getMsg());
        this.continuation.resumeWith(new ErrorResult(-6, error.getMsg()));
    }
}
