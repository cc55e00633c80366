/*
 * Starts one feed ad request and suspends the calling coroutine until FeedAdLoadListener resumes
 * it. Each call gets a fresh random UUID as its request id, which then follows the ad through
 * logging, reporting and the returned wrapper. The slot asks for a single ad sized to the given
 * pixel width, with mediation sound unmuted at full volume and bid notification on.
 */
package ad.feed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import coroutine.CoroutineUtils;

import java.util.UUID;

import ad.bootstrap.ActivityAdLoader;
import ad.bootstrap.AdSdkManager;
import app.ui.AdLog;
import ad.util.DisplayUtils;
import app.ui.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class FeedAdLoader implements ActivityAdLoader {

    /**
     * Target ad width in pixels, converted to dp for the express view size.
     */
    public final int width;

    public FeedAdLoader(int width) {
        this.width = width;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation continuation) {
        String requestId = UUID.randomUUID().toString();
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(requestId, "toString(...)");
        Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId ".concat(requestId));
        SafeContinuation safe = new SafeContinuation(CoroutineUtils.intercepted(continuation));

        // Example: with width 1080 and density 3.0, the express view width is (int)(360 + 0.5) =
        // 360 dp, while the image size keeps 1080 px; height is passed as 0 in both.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // express view width is given in dp, image size in px
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSdkManager.getAdConfig().adParamsProvider.feedAdId)
                .setExpressViewAcceptedSize((int) (this.width / DisplayUtils.density + 0.5F), 0.0F)
                .setImageAcceptedSize(this.width, 0)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1f)
                        .setBidNotify(true)
                        .build())
                .build();

        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(adSlot, "build(...)");

        adNative.loadFeedAd(adSlot, new FeedAdLoadListener(requestId, safe));
        // getOrThrow returns the coroutine-suspended marker if the listener has not resumed yet,
        // so the caller suspends; if the listener already resumed, the result is returned
        // directly.
        Object result = safe.getOrThrow();

        return result;
    }
}
