// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the activity a full-screen ad shows in, as the
// real SDK's does: a solid "Ad" with a "关闭" (close) control; onAdShow once it is created, onAdClose when it goes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public final class TTFullScreenVideoActivity extends Activity {
    private TTFullScreenVideoAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = TTFullScreenVideoAd.starting;
        TTFullScreenVideoAd.starting = null;
        if (ad == null) {
            finish();
            return;
        }
        ad.screen = this;
        FrameLayout frame = Placeholder.frame(this, 0xFF455A64);
        Placeholder.control(frame, "关闭", v -> finish());
        setContentView(frame);
        if (ad.listener != null) ad.listener.onAdShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad == null) return;
        ad.screen = null;
        if (ad.listener != null) ad.listener.onAdClose();
    }
}
