package ad.bridge;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Runs one command on the GDT native ad as a task. Kind 0 pauses video, 1 destroys, 2 pauses the
 * download, 3 resumes the download, 4 sends the win notification, 5 sends negative feedback and
 * 6 resumes.
 */
public final class AdCommandRunnable implements Runnable {
    /**
     * Read only in run(), so the native ad is looked up when the task runs, not when it is queued.
     */
    public final GdtNativeAd ad;
    public final int kind;

    public AdCommandRunnable(GdtNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NativeUnifiedADData nativeAd = this.ad.nativeAd;
        // With no native ad, every kind does nothing.
        if (nativeAd == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                nativeAd.pauseVideo();
                return;
            case 1:
                nativeAd.destroy();
                return;
            case 2:
                nativeAd.pauseAppDownload();
                return;
            case 3:
                nativeAd.resumeAppDownload();
                return;
            // A cpm of 12.9 is sent as 12.
            case 4:
                // The cpm is truncated to an int, as on the direct path.
                nativeAd.sendWinNotification((int) this.ad.getCpm());
                return;
            case 5:
                nativeAd.negativeFeedback();
                return;
            // Any kind outside 0 to 5 resumes, not only 6.
            default:
                nativeAd.resume();
                return;
        }
    }
}
