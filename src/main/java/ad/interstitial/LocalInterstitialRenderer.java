/*
 * Shows a LocalInterstitialAd by starting LocalInsertAdActivity with the ad's InsertBean as the
 * "insertBean" extra. The ad and the callback are handed over through static fields on that
 * activity.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralterix.android.ad.activity.LocalInsertAdActivity;
import com.ralterix.android.ad.repository.model.InsertBean;

import ad.bootstrap.Ad;
import ad.bootstrap.AdCallback;
import ad.bootstrap.AdPresenter;

public final class LocalInterstitialRenderer implements AdPresenter {

    public final Activity activity;

    public LocalInterstitialRenderer(Activity activity) {
        com.bumptech.glide.CommonUtils.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void showAd(Ad ad, AdCallback renderCallback) {
        LocalInterstitialAd adWrapper = (LocalInterstitialAd) ad;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(renderCallback, "renderCallback");
        // The static fields are set before the activity starts so they are in place when it runs;
        // a second show before the first screen reads them overwrites them.
        LocalInsertAdActivity.pendingAd = adWrapper;
        LocalInsertAdActivity.pendingCallback = renderCallback;
        Context context = activity;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");
        InsertBean data = adWrapper.adBean;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(data, "data");
        Intent intent = new Intent(context, LocalInsertAdActivity.class);
        intent.putExtra("insertBean", data);
        context.startActivity(intent);
        // Called right after startActivity returns, before the new activity has actually appeared.
        renderCallback.onAdShown(adWrapper, 0, 0);
    }

}
