// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): what every mediated ad's manager offers,
// the best (loaded) and shown eCPM.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    default MediationAdEcpmInfo getBestEcpm() {
        return new MediationAdEcpmInfo();
    }

    default MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }
}
