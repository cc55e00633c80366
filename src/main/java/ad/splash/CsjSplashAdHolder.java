/*
 * Wraps a loaded CSJ splash ad as an Ad. It exposes the ad's splash view, uses the request id as
 * the ad id, and keeps the coldLaunch flag that picks the Splash or ReSplash report position.
 */
package ad.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import ad.bootstrap.Ad;

public final class CsjSplashAdHolder implements Ad {
    public final CSJSplashAd splashAd;
    public final String reqId;
    public final boolean coldLaunch;

    public CsjSplashAdHolder(CSJSplashAd splashAd, String reqId, boolean coldLaunch) {
        this.splashAd = splashAd;
        this.reqId = reqId;
        this.coldLaunch = coldLaunch;
    }

    @Override
    public final View getAdView() {
        return this.splashAd.getSplashView();
    }

    @Override
    public final void destroy() {
        // Only the mediation manager is destroyed, and nothing happens when the ad has none.
        MediationSplashManager manager = this.splashAd.getMediationManager();
        if (manager != null) {
            manager.destroy();
        }
    }

    @Override
    public final String getAdId() {
        return this.reqId;
    }
}
