package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

/**
 * Callable that queries {@link UnifiedBannerView#isValid()} on the
 * held banner ad instance.
 * <p>
 * Returns {@link MediationConstant.AdIsReadyStatus#AD_IS_READY}
 * when the banner view is non-null and valid, otherwise
 * {@link MediationConstant.AdIsReadyStatus#AD_IS_NOT_READY}.
 * </p>
 *
 * @see BannerAdHolder
 * @see UnifiedBannerView
 */
public final class BannerAdReadyCallable implements Callable {
    public final BannerAdHolder holder;

    /**
     * Create a readiness-check callable bound to the given holder.
     *
     * @param bannerAdHolder the holder whose banner view will be checked
     */
    public BannerAdReadyCallable(BannerAdHolder bannerAdHolder) {
        this.holder = bannerAdHolder;
    }

    /**
     * Execute the validity check and return the corresponding status.
     */
    @Override
    public final Object call() {
        boolean isReady = true;
        // The field is read once, so the null check and isValid() use the same instance.
        UnifiedBannerView bannerView = holder.bannerView;
        // A holder whose banner view was never set reports not ready instead of throwing.
        if (bannerView == null || !bannerView.isValid()) {
            isReady = false;
        }
        return isReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
