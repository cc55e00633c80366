/*
 * Runs one operation on a NativeAdHolder's ad, chosen by an action code fixed at construction, so
 * the call can be handed to another thread as a plain Runnable. The holder's nativeAd is read
 * inside run(), so the ad present when the task executes is used, not the one present when it was
 * built.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class AdActionRunnable implements Runnable {
    public final int action;
    public final NativeAdHolder holder;

    public AdActionRunnable(NativeAdHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int action = this.action;
        NativeAdHolder holder = this.holder;
        // Codes 0 to 4 call resume, pauseVideo, destroy, pauseAppDownload and resumeAppDownload,
        // and each of these does nothing when the holder has no ad.
        switch (action) {
            case 0:
                NativeUnifiedADData nativeUnifiedADData = holder.nativeAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                    return;
                }
                return;
            case 1:
                NativeUnifiedADData nativeUnifiedADData2 = holder.nativeAd;
                if (nativeUnifiedADData2 != null) {
                    nativeUnifiedADData2.pauseVideo();
                    return;
                }
                return;
            case 2:
                NativeUnifiedADData nativeUnifiedADData3 = holder.nativeAd;
                if (nativeUnifiedADData3 != null) {
                    nativeUnifiedADData3.destroy();
                    return;
                }
                return;
            case 3:
                NativeUnifiedADData nativeUnifiedADData4 = holder.nativeAd;
                if (nativeUnifiedADData4 != null) {
                    nativeUnifiedADData4.pauseAppDownload();
                    return;
                }
                return;
            case 4:
                NativeUnifiedADData nativeUnifiedADData5 = holder.nativeAd;
                if (nativeUnifiedADData5 != null) {
                    nativeUnifiedADData5.resumeAppDownload();
                    return;
                }
                return;
            case 5:
                // The holder's CPM is narrowed with an int cast before it is sent as the win
                // price.
                holder.nativeAd.sendWinNotification((int) holder.getCpm());
                return;
            // Every code other than 0 to 5, for example 6 or -1, ends in negativeFeedback.
            default:
                NativeUnifiedADData nativeUnifiedADData6 = holder.nativeAd;
                if (nativeUnifiedADData6 != null) {
                    nativeUnifiedADData6.negativeFeedback();
                    return;
                }
                return;
        }
    }
}
