package adapters;

/**
 * A GDT reward ad of the mediation adapter, told by its listener (MediaHelper kind 3) when it is shown or clicked.
 */
public interface RewardAdapter {
    /**
     * Called when the ad shows; no arguments are passed.
     */
    void notifyOnShowAd();

    void notifyOnClickAd();
}
