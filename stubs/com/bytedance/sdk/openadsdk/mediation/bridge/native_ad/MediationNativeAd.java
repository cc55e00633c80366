// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the base of an adapter's native ad, the
// loader it came from and the mediation SDK's side of it (mGMAd), its price and what it tells that side.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;

public abstract class MediationNativeAd implements Bridge {
    public final MediationAdLoaderImpl loader;
    public Bridge mGMAd;
    public double cpm;
    public int imageMode;
    public ValueSet nativeValue;
    public boolean rendered;

    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge bridge) {
        this.loader = loader;
        this.mGMAd = bridge;
    }

    public boolean isServerBidding() {
        return loader.isServerBidding();
    }

    public boolean isClientBidding() {
        return loader.isClientBidding();
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public int getImageMode() {
        return imageMode;
    }

    public void notifyNativeValue(ValueSet values) {
        nativeValue = values;
    }

    public void notifyRenderSuccess(float width, float height) {
        rendered = true;
    }

    public void notifyRenderFail(View view, int code, String message) {
        rendered = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T call(int id, ValueSet values, Class<T> type) {
        return (T) MediationValueUtil.checkClassType(type);
    }
}
