package app.tasks;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Hands a Kuaishou feed ad's show and click on to the mediation SDK's side of the ad.
 */
public final class KsAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final KsFeedAdBridge bridge;

    public KsAdInteractionListener(KsFeedAdBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAdClicked() {
        // Only when the mediation side is attached; otherwise the click goes nowhere and isn't
        // replayed later.
        if (bridge.mGMAd != null) {
            bridge.mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onAdShow() {
        // The show is dropped in the same way when no mediation side is attached.
        if (bridge.mGMAd != null) {
            bridge.mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onDislikeClicked() {
    }
}
