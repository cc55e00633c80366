/*
 * Reacts to the express rendering of a loaded feed ad. A successful render puts the ad's view into
 * the renderer's container, replacing its contents. A render failure goes to the callback as an
 * error, and clicks are forwarded. On show it reports the show once per request id, tracked in
 * FeedAdRenderer's shared static set, and then posts a DispatchTask to the container.
 */
package ad.feed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashSet;

import adlist.DispatchTask;
import ad.bootstrap.AdCallback;
import event.AdEventType;
import ad.report.AdReporter;
import event.AdPosition;
import app.ui.AdLog;
import ad.util.DisplayUtils;
import app.ui.Logger;

public final class FeedAdRenderListener implements MediationExpressRenderListener {

    public final FeedAdWrapper adWrapper;
    public final FeedAdRenderer renderer;
    public final AdCallback renderCallback;

    public FeedAdRenderListener(AdCallback adCallback, FeedAdWrapper adWrapper, FeedAdRenderer feedAdRenderer) {
        this.adWrapper = adWrapper;
        this.renderer = feedAdRenderer;
        this.renderCallback = adCallback;
    }

    @Override
    public final void onAdClick() {
        this.renderCallback.onAdClicked(this.adWrapper);
    }

    @Override
    public final void onAdShow() {
        HashSet renderedAds = FeedAdRenderer.renderedAds;
        FeedAdWrapper feedAdWrapper = this.adWrapper;
        // report the show event only once per request
        if (!renderedAds.contains(feedAdWrapper.requestId)) {
            // The id is marked as reported only when show ecpm data is present, so a show without
            // mediation data can still be reported on a later onAdShow.
            MediationBaseManager mediationManager = feedAdWrapper.ad.getMediationManager();
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    int ecpm = AdReporter.parseEcpm(showEcpm.getEcpm());
                    String sdkName = showEcpm.getSdkName();
                    if (sdkName == null) {
                        sdkName = "";
                    }
                    AdPosition position = AdPosition.Feed;
                    // recordShow and report get the same network name and ecpm; the name is read
                    // twice from the SDK object and defaulted to empty each time.
                    AdReporter.recordShow(sdkName, position, ecpm);
                    String requestId = feedAdWrapper.requestId;
                    AdEventType status = AdEventType.AdShowed;
                    String sdkName2 = showEcpm.getSdkName();
                    AdReporter.report(requestId, status, sdkName2 == null ? "" : sdkName2, position, ecpm, null);
                    renderedAds.add(feedAdWrapper.requestId);
                }
            }
        }
        FeedAdRenderer feedAdRenderer = this.renderer;
        // Posting queues the task on the container's UI thread to run after this callback returns,
        // and it is posted on every show, whether reported or not.
        feedAdRenderer.adContainer.post(new DispatchTask(6, this.renderCallback, feedAdWrapper, feedAdRenderer));
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderFail code " + code + ", message " + message + "`");
        this.renderCallback.onAdError(code, message);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        View adView = this.adWrapper.ad.getAdView();
        if (adView != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the ad takes the container's full width
            // and its own height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            // The view is detached from any earlier parent first, since a view can have only one
            // parent and addView would throw otherwise.
            DisplayUtils.removeFromParent(adView);
            FeedAdRenderer feedAdRenderer = this.renderer;
            feedAdRenderer.adContainer.removeAllViews();
            feedAdRenderer.adContainer.addView(adView, layoutParams);
            Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ");
            return;
        }
        Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null");
    }
}
