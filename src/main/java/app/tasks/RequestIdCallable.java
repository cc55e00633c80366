package app.tasks;

import ad.bridge.GdtNativeAd;

import java.util.concurrent.Callable;

/**
 * Reads the GDT native ad's request id so that it can be submitted as a task.
 */
public final class RequestIdCallable implements Callable {
    public final GdtNativeAd ad;
    /**
     * Kept for the caller; call ignores it.
     */
    public final int kind;

    public RequestIdCallable(GdtNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Whatever the ad returns is handed back as is, with no copy or check.
        return this.ad.getRequestId();
    }
}
