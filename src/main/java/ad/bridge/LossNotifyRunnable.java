package ad.bridge;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Sends the GDT native ad's bidding loss notification as a task, with price 0 as on the direct path.
 */
public final class LossNotifyRunnable implements Runnable {
    public final int lossReason;
    /**
     * Stored but never read.
     */
    public final int kind;
    public final GdtNativeAd ad;

    public LossNotifyRunnable(int lossReason, int kind, GdtNativeAd ad) {
        this.lossReason = lossReason;
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        NativeUnifiedADData nativeAd = this.ad.nativeAd;
        if (nativeAd != null) {
            // The price is always 0 and lossReason goes out as given, e.g. 1 for a low price.
            nativeAd.sendLossNotification(0, this.lossReason, null);
        }
    }
}
