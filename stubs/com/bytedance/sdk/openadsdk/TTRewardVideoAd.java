// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a reward video ad, shown as a full-screen
// dialog with a solid "Ad" and a 3 s countdown; when it ends the reward is granted (onVideoComplete,
// onRewardVerify, onRewardArrived) and the countdown turns into a "关闭" (close) control that answers onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public final class TTRewardVideoAd {
    private static final int COUNTDOWN_S = 3;

    private RewardAdInteractionListener listener;
    private Dialog dialog;
    private TextView control;
    private int secondsLeft = COUNTDOWN_S;
    private boolean shown;
    private boolean destroyed;
    private final Runnable tick = this::tick;
    private final MediationRewardManager manager = new MediationRewardManager() {
        @Override
        public boolean isReady() {
            return !shown && !destroyed;
        }

        @Override
        public void destroy() {
            destroyed = true;
            listener = null;
            Placeholder.MAIN.removeCallbacks(tick);
            if (dialog != null) dialog.dismiss();
        }
    };

    TTRewardVideoAd() {
    }

    public MediationRewardManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!manager.isReady() || activity == null || activity.isFinishing()) return;
        shown = true;
        FrameLayout frame = Placeholder.frame(activity, 0xFF2E7D32);
        // Unlike the real SDK, which plays the video in an activity of its own, this is a dialog
        // over the caller's activity, so it is refused when that activity is finishing.
        Dialog shownDialog = Placeholder.fullScreen(activity, frame);
        dialog = shownDialog;
        shownDialog.setCancelable(false); // no way out before the "video" ends
        control = Placeholder.control(frame, secondsLeft + "s", null);
        shownDialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
            Placeholder.MAIN.postDelayed(tick, 1000);
        });
        shownDialog.setOnDismissListener(d -> {
            Placeholder.MAIN.removeCallbacks(tick);
            if (listener != null) listener.onAdClose();
        });
        shownDialog.show();
    }

    private void tick() {
        if (destroyed) return;
        if (--secondsLeft > 0) {
            control.setText(secondsLeft + "s");
            Placeholder.MAIN.postDelayed(tick, 1000);
            return;
        }
        control.setText("关闭");
        control.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        if (listener != null) {
            listener.onVideoComplete();
            // The reward amount of 1 and the empty name are fixed here, whereas the real SDK
            // reports the reward set up for the ad slot.
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
