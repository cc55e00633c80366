package adapters;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner ad of the mediation adapter, as its banner listener (MediaHelper) reports it.
 */
public class BannerAdapter {
    public Owner owner;
    public UnifiedBannerView bannerView;
    public Caller mGMAd;
    public boolean resultSent;
    /**
     * 0.0 until setCpm is called.
     */
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /** The banner loader the ad came from. */
    public static class Owner {
        /**
         * Null until set; the owner reaches the loader only through this field.
         */
        public Loader bridge;
    }

    /** What the banner loader tells the mediation SDK: its bidding mode and how the load ended. */
    public interface Loader {
        /**
         * Both bidding flags are asked of the loader; the adapter stores neither.
         */
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(BannerAdapter ad, Caller gmAd);

        void notifyAdFailed(int code, String message);
    }
}
