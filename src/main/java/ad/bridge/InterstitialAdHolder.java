package ad.bridge;

import com.qq.e.ads.LiteAbstractAD;

/**
 * A GDT full-screen or interstitial ad of the mediation adapter.
 */
public final class InterstitialAdHolder {
    /**
     * Null until an ad is set; the ready check counts null as not ready.
     */
    public LiteAbstractAD ad;
}
