package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.splash.SplashAD;

/**
 * A GDT splash ad of the mediation adapter, as its tasks reach it.
 */
public final class SplashAdHolder {
    public SplashAD splashAd;
    public final NotifyHelper notifyHelper = new NotifyHelper();
    public double cpm;
    /**
     * Set by handleDismiss and never reset in this class.
     */
    public boolean dismissed;

    public final double getCpm() {
        return cpm;
    }

    public final void handleDismiss() {
        dismissed = true;
    }

    public final MediationConstant.AdIsReadyStatus getAdIsReadyStatus() {
        return (MediationConstant.AdIsReadyStatus) new AdReadyStatusCallable(this).call();
    }

    /** The SDK stand-in has no splash ad to fetch: the load fails. */
    public final void load(Context context, int timeout, boolean isExpress) {
        // Every call marks the failure as told; context, timeout and isExpress are unused.
        notifyHelper.notifiedFail = true;
    }
}
