// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the ad request as the mediation SDK hands
// it to an adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationAdSlotValueSet {
    public String adnId;
    public boolean express;
    public int adCount = 1;
    public float expressWidth;
    public int gdtMinVideoDuration;
    public int gdtMaxVideoDuration;
    public Object gdtVideoOption;
    public boolean muted;

    public boolean isExpress() {
        return express;
    }

    public String getADNId() {
        return adnId;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public boolean isMuted() {
        return muted;
    }
}
