/*
 * Handles the user dismissing an express feed ad through the dislike dialog: it clears the
 * renderer's container, drops the request from the shared set of reported shows, destroys the SDK
 * ad and then tells the render callback the ad closed.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.HashSet;

import ad.bootstrap.AdCallback;
import app.ui.Logger;

public final class FeedAdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final AdCallback renderCallback;
    public final FeedAdWrapper adWrapper;
    public final FeedAdRenderer renderer;

    public FeedAdDislikeCallback(AdCallback adCallback, FeedAdWrapper adWrapper, FeedAdRenderer feedAdRenderer) {
        this.renderer = feedAdRenderer;
        this.adWrapper = adWrapper;
        this.renderCallback = adCallback;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ");
        this.renderer.adContainer.removeAllViews();
        HashSet renderedAds = FeedAdRenderer.renderedAds;
        FeedAdWrapper adWrapper = this.adWrapper;
        // Removing the id keeps the shared static set from holding ids of ads that are gone.
        renderedAds.remove(adWrapper.requestId);
        adWrapper.destroy();
        this.renderCallback.onAdClosed(adWrapper);
    }

    @Override
    public final void onShow() {
    }
}
