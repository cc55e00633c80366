/*
 * Extends the ad callback with a completion signal and a result-code signal.
 */
package ad.bootstrap;

public interface AdFallbackListener extends AdCallback {

    void onDone();

    void onCode(int code);
}
