package ad.bridge;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Runs one operation on the holder's ad as a task. Action 0 resumes, 1 pauses video, 2 destroys, 3
 * pauses the download, 4 resumes the download and 5 sends the win notification. Any other value
 * sends negative feedback.
 */
public final class AdActionRunnable implements Runnable {
    public final int action;
    public final NativeAdHolder holder;

    public AdActionRunnable(NativeAdHolder nativeAdHolder, int i) {
        this.action = i;
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        int i = this.action;
        NativeAdHolder nativeAdHolder = this.holder;
        switch (i) {
            case 0:
                // Each case reads the field once into a local variable, so the null check and the
                // call use the same reference.
                NativeUnifiedADData nativeUnifiedADData = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                    return;
                }
                return;
            case 1:
                NativeUnifiedADData nativeUnifiedADData2 = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData2 != null) {
                    nativeUnifiedADData2.pauseVideo();
                    return;
                }
                return;
            case 2:
                NativeUnifiedADData nativeUnifiedADData3 = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData3 != null) {
                    nativeUnifiedADData3.destroy();
                    return;
                }
                return;
            case 3:
                NativeUnifiedADData nativeUnifiedADData4 = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData4 != null) {
                    nativeUnifiedADData4.pauseAppDownload();
                    return;
                }
                return;
            case 4:
                NativeUnifiedADData nativeUnifiedADData5 = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData5 != null) {
                    nativeUnifiedADData5.resumeAppDownload();
                    return;
                }
                return;
            case 5:
                // The cpm is truncated to an int before it is sent, so 7.6 is sent as 7.
                nativeAdHolder.nativeAd.sendWinNotification((int) nativeAdHolder.getCpm());
                return;
            default:
                NativeUnifiedADData nativeUnifiedADData6 = nativeAdHolder.nativeAd;
                if (nativeUnifiedADData6 != null) {
                    nativeUnifiedADData6.negativeFeedback();
                    return;
                }
                return;
        }
    }
}
