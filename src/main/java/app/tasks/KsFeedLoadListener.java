/*
 * Receives the result of a feed ad load and turns each returned ad into a bridge that the loader
 * reports back to mediation. For each non-null ad, a new bridge gets a weak context, the ad and
 * the adapter's enabled flag. Native values are pushed to it, interaction events are routed to it,
 * and sound is configured from the slot's mute setting. The load errors and the empty-list case
 * both end in notifyAdFailed; otherwise the collected bridges go to notifyAdSuccess.
 */
package app.tasks;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    public final Context context;

    public final KsNativeAdapter owner;

    public final KsNativeLoader loader;

    public final MediationAdSlotValueSet slotValues;

    public KsFeedLoadListener(Context context, KsNativeAdapter owner, KsNativeLoader loader, MediationAdSlotValueSet slotValues) {
        this.owner = owner;
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public void onError(int code, String message) {
        loader.notifyAdFailed(code, message);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        final KsNativeLoader loader = this.loader;
        // A null or empty list counts as a failure with code 80001, so notifyAdSuccess is never
        // called with nothing from the SDK.
        if (list == null || list.isEmpty()) {
            loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        final ArrayList<Bridge> gmBridges = new ArrayList<>();
        for (KsFeedAd ad : list) {
            // Null entries are skipped. If every entry is null, notifyAdSuccess still runs, with
            // an empty list.
            if (ad != null) {
                final Bridge gmBridge = loader.getGMBridge();
                final boolean enabled = owner.enabled;
                final KsFeedAdBridge bridge = new KsFeedAdBridge(loader, gmBridge);
                // Keeping the context weakly means the bridge does not keep it alive; the view
                // callable later returns null if it is gone.
                bridge.contextRef = new WeakReference<>(context);
                bridge.feedAd = ad;
                bridge.enabled = enabled;
                final MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                if (bridge.isClientBidding()) {
                    // A negative eCPM is clamped, so -1.5 is sent as 0.0. The price is sent only
                    // when the bridge reports client bidding.
                    builder.add(8016, Math.max(ad.getECPM(), 0.0));
                }
                builder.add(8059, KsInteractionTypeMapper.mapInteractionType(ad.getInteractionType()));
                builder.add(8033, true);
                bridge.notifyNativeValue(builder.build());
                ad.setAdInteractionListener(new KsAdInteractionListener(bridge));
                // Without slot values, the ad keeps whatever video play configuration it already
                // has. With them, a muted slot disables video sound.
                if (slotValues != null) {
                    final KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
                    videoPlayConfig.setVideoSoundEnable(!slotValues.isMuted());
                    ad.setVideoPlayConfig(videoPlayConfig);
                }
                gmBridges.add(gmBridge);
            }
        }
        loader.notifyAdSuccess(gmBridges);
    }

}
