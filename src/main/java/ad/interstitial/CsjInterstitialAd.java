/*
 * Wraps a loaded full-screen video ad together with the request id it was loaded under and whether
 * it counts as full-screen. The request id also serves as the ad id.
 */
package ad.interstitial;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import ad.bootstrap.Ad;

/**
 * 穿山甲插页广告的包装。
 */

public final class CsjInterstitialAd implements Ad {

    public final TTFullScreenVideoAd ad;
    public final boolean fullScreen;
    public final String requestId;

    public CsjInterstitialAd(TTFullScreenVideoAd ad, boolean fullScreen, String reqId) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(ad, "ad");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(reqId, "reqId");
        this.ad = ad;
        this.fullScreen = fullScreen;
        this.requestId = reqId;
    }

    @Override
    public View getAdView() {
        // No view is returned; CsjInterstitialRenderer shows this ad through the SDK rather than
        // embedding a view.
        return null;
    }

    @Override
    public String getAdId() {
        return requestId;
    }

    @Override
    public void destroy() {
        // Only the mediation manager is destroyed; a null manager leaves nothing to release.
        MediationFullScreenManager manager = ad.getMediationManager();
        if (manager != null) {
            manager.destroy();
        }
    }

}
