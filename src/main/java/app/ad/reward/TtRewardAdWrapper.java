/*
 * Adapts a loaded TTRewardVideoAd to the Ad interface, using the load's request id as its id and
 * providing no view of its own.
 */
package app.ad.reward;

import android.view.View;

import com.bumptech.glide.CommonUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import ad.bootstrap.Ad;

public final class TtRewardAdWrapper implements Ad {
    public final TTRewardVideoAd nativeAd;
    public final String requestId;

    public TtRewardAdWrapper(TTRewardVideoAd nativeAd, String requestId) {
        CommonUtils.checkNotNullParameter(nativeAd, "nativeAd");
        CommonUtils.checkNotNullParameter(requestId, "reqId");
        this.nativeAd = nativeAd;
        this.requestId = requestId;
    }

    @Override // ad.bootstrap.Ad
    public View getAdView() {
        return null;
    }

    @Override // ad.bootstrap.Ad
    public String getAdId() {
        return this.requestId;
    }

    @Override // ad.bootstrap.Ad
    public void destroy() {
        // The mediation manager may be absent, in which case destroy does nothing; otherwise
        // releasing it is the only cleanup done here.
        MediationRewardManager mediationManager = this.nativeAd.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }
}
