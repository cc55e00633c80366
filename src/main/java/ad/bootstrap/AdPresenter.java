/*
 * Single-method contract that shows an Ad and is handed an AdCallback.
 */
package ad.bootstrap;

public interface AdPresenter {
    void showAd(Ad ad, AdCallback callback);
}
