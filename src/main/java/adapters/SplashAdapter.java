package adapters;

/**
 * A GDT splash ad of the mediation adapter, told by its listener (MediaHelper kind 2) when it is shown or clicked.
 */
public interface SplashAdapter {
    /**
     * Called when the ad shows; no arguments are passed.
     */
    void notifyOnShowAd();

    void notifyOnClickAd();
}
