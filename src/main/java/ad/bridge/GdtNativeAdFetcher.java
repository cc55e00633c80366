/*
 * Loads GDT native ads, either as template-rendered express ads or as natively rendered unified
 * ads, depending on the slot's express flag. loadAd stores the slot values, builds the SDK object
 * on the application context and gives it the matching listener held by this fetcher. When the
 * loader is server bidding, it also passes the loader's getAdm() value. It then applies any
 * positive video duration limits and requests the slot's ad count. buildAdSize turns the requested
 * express width into the express ad's size.
 */
package ad.bridge;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.HashMap;

/**
 * GDT (腾讯广点通) native ad fetcher.
 * <p>
 * Handles loading native ads via NativeUnifiedAD or NativeExpressAD
 * with adaptive width calculation.
 * </p>
 */
public final class GdtNativeAdFetcher {

    public final GdtNativeLoader loader;
    public final ExpressAdListener expressListener;
    public final UnifiedAdListener unifiedListener;
    /**
     * Overwritten on every loadAd call, so it always holds the most recent slot configuration.
     */
    public MediationAdSlotValueSet slotValues;
    public boolean loading;

    /**
     * Static, so one map is shared by every fetcher instance.
     */
    public static final HashMap adCache = new HashMap();

    public GdtNativeAdFetcher(GdtNativeLoader loader) {
        this.expressListener = new ExpressAdListener(this);
        this.unifiedListener = new UnifiedAdListener(this);
        this.loader = loader;
    }

    /**
     * Load a native ad with the given slot configuration.
     *
     * @param context   Application or Activity context
     * @param valueSet  ad slot value set with sizing and targeting info
     */
    public final void loadAd(Context context, MediationAdSlotValueSet valueSet) {
        slotValues = valueSet;
        boolean isExpress = valueSet.isExpress();
        MediationAdLoaderImpl adLoader = loader;

        if (isExpress) {
            // Express ad (template rendering)
            NativeExpressAD nativeExpressAd;
            Context ctx = context.getApplicationContext();

            // The server-bidding constructor takes getAdm() from the loader as an extra argument;
            // otherwise the plain constructor is used.
            if (adLoader.isServerBidding()) {
                nativeExpressAd = new NativeExpressAD(ctx, buildAdSize(valueSet), valueSet.getADNId(), expressListener, adLoader.getAdm());
            } else {
                nativeExpressAd = new NativeExpressAD(ctx, buildAdSize(valueSet), valueSet.getADNId(), expressListener);
            }

            // Video settings
            int maxDuration = valueSet.getGdtMaxVideoDuration();
            int minDuration = valueSet.getGdtMinVideoDuration();
            // A zero or negative duration is skipped, so no limit is set on the ad object for that
            // bound.
            if (minDuration > 0) {
                nativeExpressAd.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                nativeExpressAd.setMaxVideoDuration(maxDuration);
            }

            // Video option
            Object gdtVideoOption = valueSet.getGdtVideoOption();
            // Falls back to a default-built VideoOption when the slot value is null or not a
            // VideoOption.
            nativeExpressAd.setVideoOption(gdtVideoOption instanceof VideoOption
                    ? (VideoOption) gdtVideoOption
                    : new VideoOption.Builder().build());

            nativeExpressAd.loadAD(valueSet.getAdCount());
        } else {
            // Native unified ad (native rendering)
            NativeUnifiedAD nativeUnifiedAd;
            Context ctx = context.getApplicationContext();

            if (adLoader.isServerBidding()) {
                // The unified path takes the ad network id from the loader's getAdnId(), while the
                // express path reads getADNId() from the slot values.
                nativeUnifiedAd = new NativeUnifiedAD(ctx, adLoader.getAdnId(), unifiedListener, adLoader.getAdm());
            } else {
                nativeUnifiedAd = new NativeUnifiedAD(ctx, adLoader.getAdnId(), unifiedListener);
            }

            // Video settings
            int maxDuration = valueSet.getGdtMaxVideoDuration();
            int minDuration = valueSet.getGdtMinVideoDuration();
            if (minDuration > 0) {
                nativeUnifiedAd.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                nativeUnifiedAd.setMaxVideoDuration(maxDuration);
            }

            nativeUnifiedAd.loadData(valueSet.getAdCount());
        }
    }

    /**
     * Build an ADSize based on the requested express width.
     */
    public static ADSize buildAdSize(MediationAdSlotValueSet config) {
        // The width -1 is kept unless the express width is positive, and the height is always -2;
        // for example, a width of 320.7f truncates to ADSize(320, -2).
        ADSize adSize = new ADSize(-1, -2);
        if (config.getExpressWidth() > 0.0f) {
            adSize = new ADSize((int) config.getExpressWidth(), -2);
        }
        return adSize;
    }
}
