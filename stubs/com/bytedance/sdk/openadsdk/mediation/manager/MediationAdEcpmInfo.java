// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the price info of a mediated ad. The
// placeholder ads are worth "0" and come from the network "placeholder".
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "placeholder";
    }
}
