/*
 * Receives the outcome of one feed ad request and resumes the suspended loader with it. An SDK
 * error or an empty answer resumes with an ErrorResult of code -6. A load with at least one ad
 * resumes with a SuccessResult wrapping the first ad and the request id. Failures are reported to
 * AdReporter with the SDK code as text. A success is reported with the best bid's ecpm and network
 * name when mediation data exists.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

import ad.bootstrap.ErrorResult;
import ad.bootstrap.SuccessResult;
import event.AdEventType;
import ad.report.AdReporter;
import event.AdPosition;
import app.ui.AdLog;
import app.ui.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final String requestId;
    public final Continuation continuation;

    public FeedAdLoadListener(String requestId, SafeContinuation continuation) {
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void onError(int code, String message) {
        Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd load failed, requestId " + this.requestId + ", code " + code + ", message " + message);
        // The error event carries no network name and an ecpm of 0, and the numeric SDK code is
        // passed as a string.
        AdReporter.report(this.requestId, AdEventType.AdError, null, AdPosition.Feed, 0, String.valueOf(code));
        ErrorResult error = new ErrorResult(
                -6,
                message);
        this.continuation.resumeWith(
                error);
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> list) {
        TTFeedAd ad = null;
        if (list != null) {
            // Only the first ad is used, since the request asks for one; a null or empty list
            // leaves ad null and takes the error branch.
            ad = CollectionsKt.firstOrNull(list);
        }
        Continuation cont = this.continuation;
        ErrorResult error;
        if (ad == null) {
            Logger.error("CJAdSdk.AdLoad.Feed", androidx.activity.StringConcat.concat("FeedAd loaded, no ad found, requestId ", this.requestId));
            error = new ErrorResult(
                    -6,
                    "ads is empty, no ad will display.");
            cont.resumeWith(
                    error);
            return;
        } else {
            Logger.info("CJAdSdk.AdLoad.Feed", androidx.activity.StringConcat.concat("FeedAd load success, requestId ", this.requestId));
            MediationBaseManager mediationManager = ad.getMediationManager();
            // Load reporting is skipped when the mediation manager or best ecpm is missing, but
            // the success result is still delivered below.
            if (mediationManager != null) {
                MediationAdEcpmInfo bestEcpm = mediationManager.getBestEcpm();
                if (bestEcpm != null) {
                    // Converts the SDK's ecpm value into the int the reporter takes.
                    int ecpm = AdReporter.parseEcpm(bestEcpm.getEcpm());
                    AdEventType status = AdEventType.AdLoaded;
                    String sdkName = bestEcpm.getSdkName();
                    if (sdkName == null) {
                        // A missing network name is reported as an empty string rather than null.
                        sdkName = "";
                    }
                    AdReporter.report(this.requestId, status, sdkName, AdPosition.Feed, ecpm, null);
                }
            }
            SuccessResult result = new SuccessResult(new FeedAdWrapper(ad, this.requestId));
            cont.resumeWith(
                    result);
            return;
        }
    }
}
