/*
 * Adapts AdCallback to Kotlin function callbacks and an AdAutoRelease. A shown ad goes to onShown
 * with its size and then into the releaser, a closed ad runs onClosed and then leaves it, and load
 * and error events go to RuntimeUtils default handlers.
 */
package ad.bootstrap;

import com.bumptech.glide.CommonUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AdCallbackAdapter implements AdCallback {
    
    public final int variant;
    public final Function3 onShown;
    public final AdAutoRelease releaser;
    public final Function0 onClosed;

	public AdCallbackAdapter(
			Function3 onShown, AdAutoRelease releaser, Function0 onClosed, int variant) {
		super();
		this.variant = variant;
		this.onShown = onShown;
		this.releaser = releaser;
		this.onClosed = onClosed;
	}
    
	@Override
	public void onAdLoaded(final Ad ad) {
		com.bumptech.glide.RuntimeUtils.defaultOnAdLoaded(ad);
	}

	@Override
	public void onAdShown(Ad ad, int width, int height) {
		CommonUtils.checkNotNullParameter(ad, "ad");
		this.onShown.invoke(ad, width, height);
		// Tracking follows onShown, so if onShown throws the ad is never cached for destroy.
		this.releaser.addAd(ad);
	}

	@Override
	public void onAdClosed(final Ad ad) {
		CommonUtils.checkNotNullParameter(ad, "ad");
		this.onClosed.invoke();
		// onClosed takes no arguments; the ad is used only to drop it from the releaser.
		this.releaser.removeAd(ad);
	}

	@Override
	public void onAdError(int code, String message) {
		com.bumptech.glide.RuntimeUtils.defaultOnAdError(code, message);
	}
    
}
