/*
 * Shows a loaded SDK feed ad inside a container for an activity. Only express ads are supported.
 * For them it wires a dislike callback and a render listener, both sharing this renderer and the
 * caller's callback, and then starts rendering. Any other ad fails at once through the callback
 * with code -1.
 */
package ad.feed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashSet;

import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;

public final class FeedAdRenderer implements AdPresenter {
    // request ids whose show event has already been reported
    public static final HashSet renderedAds = new HashSet<>();

    public final Activity activity;
    public final ViewGroup adContainer;

    public FeedAdRenderer(ViewGroup viewGroup, Activity activity) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(viewGroup, "adContainer");
        this.activity = activity;
        this.adContainer = viewGroup;
    }

    @Override
    public final void showAd(Ad ad, AdCallback adCallback) {
        // The cast throws ClassCastException for any Ad other than a FeedAdWrapper, such as a
        // LocalFeedAd.
        render((FeedAdWrapper) ad, adCallback);
    }

    public final void render(FeedAdWrapper feedAdWrapper, AdCallback adCallback) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adCallback, "renderCallback");
        TTNativeAd nativeAd = feedAdWrapper.ad;
        if (nativeAd.getMediationManager().isExpress()) {
            FeedAdDislikeCallback feedAdDislikeCallback = new FeedAdDislikeCallback(adCallback, feedAdWrapper, this);
            // Both listeners are set before render() so the rendering and dislike callbacks reach
            // them.
            nativeAd.setDislikeCallback(this.activity, feedAdDislikeCallback);
            nativeAd.setExpressRenderListener(new FeedAdRenderListener(adCallback, feedAdWrapper, this));
            nativeAd.render();
            return;
        }
        adCallback.onAdError(-1, "自渲染暂不支持");
    }
}
