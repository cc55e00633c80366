package ad.bridge;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner ad of the mediation adapter.
 */
public final class BannerAdHolder {
    public UnifiedBannerView bannerView;
    public double cpm;

    /**
     * The price as last assigned; 0.0 until cpm is set.
     */
    public final double getCpm() {
        return cpm;
    }
}
