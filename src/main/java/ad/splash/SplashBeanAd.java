/*
 * Ad wrapper for a SplashBean with no view, an empty id and nothing to destroy; CloseClickListener
 * reports it as the clicked ad.
 */
package ad.splash;

import android.view.View;

import ad.bootstrap.Ad;
import com.ralterix.android.ad.repository.model.SplashBean;

public final class SplashBeanAd implements Ad {

    public final SplashBean adBean;

    public SplashBeanAd(SplashBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public final View getAdView() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final String getAdId() {
        return "";
    }
}
