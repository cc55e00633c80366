/*
 * Turns the outcome of a native ad load into the fetcher's state. Each callback clears the
 * fetcher's loading flag, and an empty result or a no-ad result reports a failure through the
 * fetcher's loader.
 */
package ad.bridge;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Tells GdtNativeAdFetcher's loader how a native ad load ended.
 */
public final class UnifiedAdListener implements NativeADUnifiedListener {
    public final GdtNativeAdFetcher fetcher;

    public UnifiedAdListener(GdtNativeAdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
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
