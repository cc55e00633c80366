/*
 * Adapts an SDK feed ad to the app's Ad interface, keeping the request id from loading for the
 * listeners and renderer; the view and destroy calls go straight to the SDK ad.
 */
package ad.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.bootstrap.Ad;

public final class FeedAdWrapper implements Ad {

    public final TTFeedAd ad;
    public final String requestId;

    public FeedAdWrapper(TTFeedAd ad, String requestId) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(requestId, "reqId");
        this.ad = ad;
        this.requestId = requestId;
    }

    @Override
    public final View getAdView() {
        return this.ad.getAdView();
    }

    @Override
    public final String getAdId() {
        return this.requestId;
    }

    @Override
    public final void destroy() {
        this.ad.destroy();
    }
}
