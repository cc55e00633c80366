// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e): a banner ad's view.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private boolean valid;

    public UnifiedBannerView(Context context) {
        super(context);
    }

    /**
     * Never true in this stub.
     */
    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
    }

    public void sendWinNotification(int price) {
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }
}
