/*
 * Ties a Kuaishou interstitial request to a load listener built in the constructor.
 */
package app.tasks;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

/**
 * Tells a Kuaishou interstitial request's loader how the load ended.
 */
public final class KsInterstitialListener {
    public final KsInterstitialRequest request;
    public final MediationAdSlotValueSet slotValues;
    public final Bridge gmBridge;
    public final KsLoadManager.InterstitialAdListener loadListener;

    public KsInterstitialListener(KsInterstitialRequest request, MediationAdSlotValueSet slotValues, Bridge gmBridge) {
        this.request = request;
        this.slotValues = slotValues;
        this.gmBridge = gmBridge;
        // The listener's two arguments, Kuaishou's error code and message, go straight to
        // notifyAdFailed on the request's loader; slotValues and gmBridge are only kept.
        this.loadListener = (code, message) -> request.loader.notifyAdFailed(code, message);
    }
}
