package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

/**
 * Readiness check callable for interstitial ads.
 * <p>
 * Checks {@link LiteAbstractAD#isValid()} on the underlying
 * {@code LiteAbstractAD} to determine if the ad is ready to show.
 * </p>
 *
 * @see LiteAbstractAD
 * @see InterstitialAdHolder
 */
public final class InterstitialAdReadyCallable implements Callable {
    public final InterstitialAdHolder holder;

    /**
     * Keeps the holder, not its ad, so each call sees the holder's current field.
     */
    public InterstitialAdReadyCallable(InterstitialAdHolder interstitialAdHolder) {
        this.holder = interstitialAdHolder;
    }

    @Override
    public final Object call() {
        // Ready unless one of the checks below clears it.
        boolean isReady = true;
        LiteAbstractAD liteAd = holder.ad;
        // A null ad counts as not ready; isValid() is called only on a non-null instance.
        if (liteAd == null || !liteAd.isValid()) {
            isReady = false;
        }
        // The status constant is returned as Object because the Callable is raw.
        return isReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
