/*
 * Reports, as a Callable, whether the holder's native ad is ready, using one of the two mediation
 * ready-status constants.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

/**
 * 是否可用
 */

public final class NativeAdReadyCallable implements Callable {
    public final NativeAdHolder holder;

    public NativeAdReadyCallable(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        LADI nativeAd = holder.nativeAd;
        // Ready needs only a set ad that reports itself valid; unlike the splash check, no failure
        // record is consulted.
        return nativeAd != null && nativeAd.isValid() ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
