/*
 * Wraps one loaded Kuaishou feed ad for the mediation SDK, next to a weakly held context and an
 * enabled flag.
 */
package app.tasks;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

/**
 * One loaded Kuaishou feed ad, as the mediation SDK sees it.
 */
public final class KsFeedAdBridge extends MediationNativeAd {
    public KsFeedAd feedAd;
    /**
     * Weak, so this ad doesn't keep its context alive.
     */
    public WeakReference<Context> contextRef;
    public boolean enabled;

    public KsFeedAdBridge(KsNativeLoader loader, Bridge bridge) {
        super(loader, bridge);
    }

    /**
     * Ready exactly when feedAd is set; null means not ready.
     */
    public final MediationConstant.AdIsReadyStatus readyStatus() {
        return feedAd != null ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
