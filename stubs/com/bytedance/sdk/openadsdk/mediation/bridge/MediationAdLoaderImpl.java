// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the mediation SDK's loader that an
// adapter (GDT, Kuaishou) loads for and tells the result to. It only remembers the last result.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.List;

public class MediationAdLoaderImpl {
    public String adnId;
    public String adm;
    public boolean serverBidding;
    public boolean clientBidding;
    public boolean multiBidding;
    public Object lastAds;
    public int lastErrorCode;
    public String lastErrorMsg;

    public String getAdnId() {
        return adnId;
    }

    public String getAdm() {
        return adm;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    /** The mediation SDK's side of a new ad: answers every call with nothing. */
    public Bridge getGMBridge() {
        return new Bridge() {
            @Override
            public <T> T call(int id, ValueSet values, Class<T> type) {
                return null;
            }
        };
    }

    public void notifyAdSuccess(List<? extends Bridge> ads) {
        lastAds = ads;
    }

    public void notifyAdSuccess(Bridge ad, MediationAdSlotValueSet slot) {
        lastAds = ad;
    }

    public void notifyAdFailed(int code, String message) {
        lastErrorCode = code;
        lastErrorMsg = message;
    }
}
