/*
 * Shows a loaded CsjInterstitialAd on the held activity. It attaches a CsjInteractionListener
 * first, so show and close events reach the render callback.
 */
package ad.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;

/**
 * 穿山甲插页广告展示器。
 */

public final class CsjInterstitialRenderer implements AdPresenter {

    public final Activity activity;

    public CsjInterstitialRenderer(Activity activity) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void showAd(Ad ad, AdCallback renderCallback) {
        // The cast throws ClassCastException for any other Ad type, so callers must pass a
        // CsjInterstitialAd.
        CsjInterstitialAd adWrapper = (CsjInterstitialAd) ad;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(renderCallback, "renderCallback");
        TTFullScreenVideoAd fullScreenAd = adWrapper.ad;

        MediationFullScreenManager manager = fullScreenAd.getMediationManager();
        // If the mediation manager is missing or not ready, the ad is not shown and the callback
        // gets onAdClosed at once, so the caller is not left waiting.
        if (manager != null && manager.isReady()) {
            // The listener is set before showing so the show event cannot be missed.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new CsjInteractionListener(fullScreenAd, renderCallback, adWrapper));
            fullScreenAd.showFullScreenVideoAd(activity);
        } else {
            renderCallback.onAdClosed(adWrapper);
        }
    }

}
