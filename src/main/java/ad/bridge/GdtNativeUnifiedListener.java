package ad.bridge;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * GDT native unified ad listener adapter.
 * <p>
 * Bridges GDT's {@link NativeADUnifiedListener} callbacks to the internal
 * {@link AdRequest}, wrapping the first non-null loaded ad data
 * into a {@code NativeAdHolder} for delivery to the mediation layer.
 * </p>
 *
 * @see NativeUnifiedADData
 * @see AdRequest
 * @see NativeAdHolder
 */
public final class GdtNativeUnifiedListener implements NativeADUnifiedListener {
    public final AdRequest request;

    public GdtNativeUnifiedListener(AdRequest adRequest) {
        this.request = adRequest;
    }

    @Override
    public final void onADLoaded(List list) {
        AdRequest adRequest = this.request;

        if (list != null && list.size() > 0) {
            // Deliver the first non-null ad data entry
            for (Object item : list) {
                // An entry that is not NativeUnifiedADData throws ClassCastException here.
                NativeUnifiedADData usableData = (NativeUnifiedADData) item;
                if (usableData != null) {
                    NativeAdHolder holder = new NativeAdHolder(adRequest, usableData, adRequest.context, adRequest.adSlot);
                    adRequest.loader.notifyAdSuccess(holder, adRequest.adSlot);
                    // Only the first non-null entry is delivered; the remaining entries are
                    // ignored.
                    return;
                }
            }
        } else {
            // A null list and an empty list fail with the same code.
            adRequest.loader.notifyAdFailed(80001, "load list is empty");
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        AdRequest adRequest = this.request;

        if (adError != null) {
            adRequest.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            // A null error uses code 80001, the same code as the empty-list failure.
            adRequest.loader.notifyAdFailed(80001, "error is null");
        }
    }
}
