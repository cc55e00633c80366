/*
 * Presents a loaded CSJ splash ad: showAd attaches a SplashAdShowListener that forwards show,
 * click and close events to the callback, then swaps the ad's splash view into the container.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;
import ad.util.DisplayUtils;

public final class SplashAdRenderer implements AdPresenter {
    public final ViewGroup container;

    public SplashAdRenderer(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void showAd(Ad ad, AdCallback renderCallback) {
        // Only CsjSplashAdHolder is accepted; any other Ad, such as SplashBeanAd, fails this cast.
        CsjSplashAdHolder holder = (CsjSplashAdHolder) ad;
        CSJSplashAd.SplashAdListener listener = new SplashAdShowListener(holder, renderCallback);
        CSJSplashAd splashAd = holder.splashAd;
        splashAd.setSplashAdListener(listener);
        View adView = splashAd.getSplashView();
        // With no splash view, the container keeps its current children and only the listener is
        // set.
        if (adView != null) {
            DisplayUtils.adjustSplashView(adView);
            ViewGroup container = this.container;
            container.removeAllViews();
            container.addView(adView);
        }
    }

}
