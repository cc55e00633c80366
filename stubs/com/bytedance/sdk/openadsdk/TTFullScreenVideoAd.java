// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a full-screen (interstitial) ad, shown as
// a full-screen dialog with a solid "Ad" and a "关闭" (close) control: onAdShow when shown, onAdClose on close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private Dialog dialog;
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
            if (dialog != null) dialog.dismiss();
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

    public void showFullScreenVideoAd(Activity activity) {
        if (!manager.isReady() || activity == null || activity.isFinishing()) return;
        shown = true;
        FrameLayout frame = Placeholder.frame(activity, 0xFF455A64);
        Dialog shownDialog = Placeholder.fullScreen(activity, frame);
        dialog = shownDialog;
        Placeholder.control(frame, "关闭", v -> shownDialog.dismiss());
        shownDialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
        });
        shownDialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        shownDialog.show();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
