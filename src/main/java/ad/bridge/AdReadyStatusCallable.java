/*
 * Reports, as a Callable, whether the holder's splash ad is ready, using one of the two mediation
 * ready-status constants.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

/**
 * 广告是否可用
 */

public final class AdReadyStatusCallable implements Callable {
    public final SplashAdHolder holder;

    public AdReadyStatusCallable(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        LiteAbstractAD splashAd = holder.splashAd;
        // All three must hold: an ad is set, it reports itself valid, and the notify helper has
        // recorded no failure; otherwise it returns not ready.
        return splashAd != null && splashAd.isValid() && !holder.notifyHelper.hasNotifyFail() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
