// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a full-screen (interstitial) ad, shown as the
// real SDK shows it, in an activity of its own (TTFullScreenVideoActivity), so that it shows even when the activity
// that asks is finishing: a solid "Ad" and a "关闭" (close) control; onAdShow when shown, onAdClose on close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public final class TTFullScreenVideoAd {
    /** The ad the activity being started is to show. */
    static TTFullScreenVideoAd starting;

    FullScreenVideoAdInteractionListener listener;
    /** The activity showing this ad, while it shows. */
    Activity screen;
    private boolean shown;
    private boolean destroyed;
    private final MediationFullScreenManager manager = new MediationFullScreenManager() {
        @Override
        public boolean isReady() {
            return !shown && !destroyed;
        }

        @Override
        public void destroy() {
            destroyed = true;
            listener = null;
            if (screen != null) screen.finish();
        }
    };

    TTFullScreenVideoAd() {
    }

    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onAdShow and onAdClose ever come here; the SDK's video also reports completion, skips
     * and clicks.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (!manager.isReady() || activity == null) return;
        shown = true;
        starting = this;
        activity.startActivity(new Intent(activity, TTFullScreenVideoActivity.class));
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
