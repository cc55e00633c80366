// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Its view is a full-size
// solid "Ad" with a "跳过" (skip) control; attached, it reports the show and closes once, on skip (type 1) or
// when its 3 s countdown ends (type 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class CSJSplashAd {
    private static final long COUNTDOWN_MS = 3000;

    private final Context context;
    private final Runnable countdownEnd = () -> close(2);
    private final MediationSplashManager manager = () -> {
        closed = true;
        Placeholder.MAIN.removeCallbacks(countdownEnd);
    };
    private SplashAdListener listener;
    private View view;
    private boolean closed;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            FrameLayout frame = Placeholder.frame(context, 0xFF3F7FBF);
            frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // A click only reports onSplashAdClick and nothing opens, unlike the real SDK, which
            // takes the user to the ad's landing page.
            frame.setOnClickListener(v -> {
                if (listener != null && !closed) listener.onSplashAdClick(this);
            });
            Placeholder.control(frame, "跳过", v -> close(1));
            Placeholder.onFirstAttach(frame, () -> {
                if (closed) return;
                if (listener != null) listener.onSplashAdShow(this);
                Placeholder.MAIN.postDelayed(countdownEnd, COUNTDOWN_MS);
            });
            view = frame;
        }
        return view;
    }

    public MediationSplashManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        Placeholder.MAIN.removeCallbacks(countdownEnd);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
