/*
 * Reports whether the holder's ad can be shown: AD_IS_READY only when the ad exists and isValid()
 * returns true, otherwise AD_IS_NOT_READY, read when the task runs.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdReadyCallable implements Callable {
    public final NativeAdHolder holder;

    public AdReadyCallable(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object call() {
        LADI nativeAd = this.holder.nativeAd;
        return (nativeAd == null || !nativeAd.isValid()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
