/*
 * Receives event and video callbacks from a native ad and passes clicks and exposures on to the
 * holder's mGMAd caller. A click is sent as call code 1009 and an exposure as code 1008, each with
 * no payload and a Void result. Several video callbacks only write a log line under the holder's
 * tag. The rest, including both error callbacks, do nothing.
 */
package ad.bridge;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * NativeUnifiedADData回调
 */

public final class NativeAdListenerAdapter implements NativeADEventListener, NativeADMediaListener {
    public final NativeAdHolder holder;

    public NativeAdListenerAdapter(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onADClicked() {
        // The field is read once, so the null check and the call see the same value.
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADExposed() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    /**
     * Video events are only logged under the holder's tag and never reach the caller.
     */
    @Override
    public void onVideoClicked() {
        MediationApiLog.i(holder.tag, "onVideoClicked");
    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoError(AdError error) {

    }

    @Override
    public void onVideoInit() {
        MediationApiLog.i(holder.tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(holder.tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        MediationApiLog.i(holder.tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(holder.tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoStart() {
        MediationApiLog.i(holder.tag, "onVideoStart");
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(holder.tag, "onVideoStop");
    }
}
