package ad.bridge;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * A GDT native ad request of the mediation SDK's loader; GdtNativeUnifiedListener answers it.
 */
public final class AdRequest {
    public final GdtNativeLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet adSlot;

    /**
     * Holds the parts as given; NativeAdHolder takes the loader and its bridge from here.
     */
    public AdRequest(GdtNativeLoader loader, Context context, MediationAdSlotValueSet adSlot) {
        this.loader = loader;
        this.context = context;
        this.adSlot = adSlot;
    }
}
