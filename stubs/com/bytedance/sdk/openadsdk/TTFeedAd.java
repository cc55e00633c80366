// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): an express feed ad. Its view is a
// banner-sized solid "Ad" with a "×" control that reports a dislike; render() answers onRenderSuccess and the
// first attach to a window answers onAdShow.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private final MediationNativeManager manager = () -> true; // always an express ad
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private FrameLayout view;
    private boolean destroyed;

    TTFeedAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        // a height of 0 asks for the ad's own height: a 4:1 banner, 90 dp when the width is unknown too
        this.heightDp = heightDp > 0 ? heightDp : widthDp > 0 ? widthDp / 4 : 90;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return manager;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        Placeholder.MAIN.post(() -> {
            if (!destroyed && renderListener != null) {
                renderListener.onRenderSuccess(getAdView(), widthDp, heightDp, true);
            }
        });
    }

    @Override
    public View getAdView() {
        if (view == null) {
            view = Placeholder.frame(context, 0xFF8A8A8A);
            view.setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f));
            view.setOnClickListener(v -> {
                if (!destroyed && renderListener != null) renderListener.onAdClick();
            });
            // The activity is ignored: the × reports onSelected at once, with no dislike dialog
            // and no onShow, unlike the SDK.
            Placeholder.control(view, "×", v -> {
                if (!destroyed && dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
            });
            Placeholder.onFirstAttach(view, () -> {
                if (!destroyed && renderListener != null) renderListener.onAdShow();
            });
        }
        return view;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
