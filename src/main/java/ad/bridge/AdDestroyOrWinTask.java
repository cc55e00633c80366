/*
 * Wraps one of two actions on the holder's native ad in a Runnable, chosen by the mode given at
 * construction.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * NativeUnifiedADData销毁与竞胜通知
 */

public final class AdDestroyOrWinTask implements Runnable {
    public final int mode;
    public final NativeAdHolder holder;

    public AdDestroyOrWinTask(NativeAdHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Mode 0 destroys the ad and does nothing when none is set; every other mode sends a win
        // notification.
        switch (mode) {
            case 0:
                NativeUnifiedADData nativeAd = holder.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                break;
            default:
                // The cast narrows the holder's cpm to the int that sendWinNotification takes.
                holder.nativeAd.sendWinNotification((int) holder.getCpm());
                break;
        }
    }
}
