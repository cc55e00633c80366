/*
 * Wraps one loaded native ad for the mediation SDK, together with the request's context and ad
 * slot. It reports whether the ad is ready and reads its request id from the ad's extra info.
 */
package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One loaded GDT native ad of a request, as the mediation SDK sees it.
 */
public final class NativeAdHolder extends MediationNativeAd {
    public final String tag = "TMe";
    public final NativeUnifiedADData nativeAd;
    public final Context context;
    public final MediationAdSlotValueSet adSlot;

    public NativeAdHolder(AdRequest request, NativeUnifiedADData nativeAd, Context context, MediationAdSlotValueSet adSlot) {
        // The base class gets the request's loader and that loader's bridge, so the request must
        // carry a loader.
        super(request.loader, request.loader.getGMBridge());
        this.nativeAd = nativeAd;
        this.context = context;
        this.adSlot = adSlot;
    }

    public final MediationConstant.AdIsReadyStatus getStatus() {
        return (MediationConstant.AdIsReadyStatus) new NativeAdReadyCallable(this).call();
    }

    public final String getRequestId() {
        // Returns null when the extra info is missing or has no "request_id" entry. A value that
        // is not a String is turned into text with toString.
        Object requestId = nativeAd.getExtraInfo() != null ? nativeAd.getExtraInfo().get("request_id") : null;
        return requestId != null ? requestId.toString() : null;
    }
}
