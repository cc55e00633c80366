/*
 * Represents a locally served reward video as an Ad: it only carries the VideoBean that
 * LocalRewardLauncher reads when it starts the player, and offers no view, an empty id and no
 * cleanup.
 */
package app.ad.reward;

import android.view.View;

import com.bumptech.glide.CommonUtils;
import com.ralterix.android.ad.repository.model.VideoBean;

import ad.bootstrap.Ad;

public final class LocalRewardAdData implements Ad {
    public final VideoBean adBean;

    public LocalRewardAdData(VideoBean adBean) {
        CommonUtils.checkNotNullParameter(adBean, "adBean");
        this.adBean = adBean;
    }

    @Override // ad.bootstrap.Ad
    public View getAdView() {
        return null;
    }

    @Override // ad.bootstrap.Ad
    public String getAdId() {
        return "";
    }

    @Override // ad.bootstrap.Ad
    public void destroy() {
    }
}
