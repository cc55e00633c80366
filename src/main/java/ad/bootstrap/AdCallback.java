package ad.bootstrap;

/**
 * Ad lifecycle events. onAdShown also carries the shown width and height.
 */
public interface AdCallback {
	void onAdLoaded(Ad ad);

	void onAdShown(Ad ad, int width, int height);

	void onAdClosed(Ad ad);

	void onAdError(int code, String message);

	/** A click on the ad; most callers need nothing done. */
	default void onAdClicked(Ad ad) {
	}
}
