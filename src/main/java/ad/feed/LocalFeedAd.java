/*
 * Wraps a locally stored feed bean as an Ad for NativeFeedRenderer: it has an empty id, no
 * prebuilt view and an empty destroy, since the renderer builds the view from the bean.
 */
package ad.feed;

import android.view.View;

import com.ralterix.android.ad.repository.model.FeedBean;

import ad.bootstrap.Ad;

public final class LocalFeedAd implements Ad {

    public final FeedBean feedBean;

    public LocalFeedAd(FeedBean adBean) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adBean, "adBean");
        feedBean = adBean;
    }

    @Override
    public final String getAdId() {
        return "";
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final View getAdView() {
        return null;
    }
}
