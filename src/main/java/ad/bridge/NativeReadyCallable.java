package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.concurrent.Callable;

/**
 * Computes the GDT native ad's ready status so that it can be submitted as a task.
 */
public final class NativeReadyCallable implements Callable {
    public final GdtNativeAd ad;

    /**
     * Keeps the wrapper; its nativeAd field is read only when call() runs.
     */
    public NativeReadyCallable(GdtNativeAd ad) {
        this.ad = ad;
    }

    /**
     * The raw Callable returns the status as Object, so callers cast it.
     */
    @Override
    public final Object call() {
        NativeUnifiedADData nativeAd = this.ad.nativeAd;
        // The ad reports ready only when it is present and isValid() returns true.
        return (nativeAd == null || !nativeAd.isValid()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
