/*
 * Wraps an InsertBean as an Ad for the local interstitial path, with no view, an empty id and
 * nothing to release on destroy.
 */
package ad.interstitial;

import android.view.View;

import com.ralterix.android.ad.repository.model.InsertBean;

import ad.bootstrap.Ad;

public final class LocalInterstitialAd implements Ad {

    public final InsertBean adBean;

    public LocalInterstitialAd(InsertBean adBean) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adBean, "adBean");
        this.adBean = adBean;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public void destroy() {
    }

}
