/*
 * Turns the outcome of an express ad load into the fetcher's state. Each callback clears the
 * fetcher's loading flag, and an empty result or a no-ad result reports a failure through the
 * fetcher's loader.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Tells GdtNativeAdFetcher's loader how an express ad load ended.
 */
public final class ExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final GdtNativeAdFetcher fetcher;

    public ExpressAdListener(GdtNativeAdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        // The flag is cleared before any failure is reported, on both callbacks.
        fetcher.loading = false;
        if (ads == null || ads.isEmpty()) {
            // 80001 is the code used both for a null or empty list and for a null error.
            fetcher.loader.notifyAdFailed(80001, "load list is empty");
        }
    }

    @Override
    public void onNoAD(AdError error) {
        fetcher.loading = false;
        // With a null error the code falls back to 80001 and the message to "error is null";
        // otherwise both come from the AdError.
        fetcher.loader.notifyAdFailed(error != null ? error.getErrorCode() : 80001, error != null ? error.getErrorMsg() : "error is null");
    }
}
