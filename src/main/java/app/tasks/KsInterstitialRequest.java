/*
 * Starts an interstitial load for the loader's ad network id. An id that does not parse as a
 * number ends the attempt with failure code 80001 before any request is made. Otherwise a scene is
 * built from the id, and the load listener is handed to the SDK load manager.
 */
package app.tasks;

import com.bytedance.msdk.adapter.ks.KsInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsInterstitialRequest {
    public boolean ready;

    public final KsInterstitialLoader loader;

    public KsInterstitialRequest(KsInterstitialLoader loader) {
        this.loader = loader;
    }

    public final void loadAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        final KsInterstitialLoader loader = this.loader;
        final long adId;
        try {
            // Long.valueOf throws on a null or non-numeric id; the catch reports failure and
            // returns before any scene is built.
            adId = Long.valueOf(loader.getAdnId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        final KsScene scene = new KsScene.Builder(adId).build();
        KsInterstitialListener listener = new KsInterstitialListener(this, mediationAdSlotValueSet,
                loader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsInterstitialLoader loadAd");
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, listener.loadListener);
    }
}
