package ad.bridge;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A GDT express ad's view of the mediation adapter.
 */
public final class ExpressAdHolder {
    public NativeExpressADView expressAd;
    public double cpm;

    /**
     * The price as last assigned; 0.0 until cpm is set.
     */
    public final double getCpm() {
        return cpm;
    }
}
