// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the mediation manager of a
// full-screen (interstitial) ad: ready until shown or destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
    boolean isReady();

    void destroy();
}
