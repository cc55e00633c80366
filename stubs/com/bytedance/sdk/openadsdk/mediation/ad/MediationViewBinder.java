// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the ids of the views a native ad is
// bound to in the app's layout.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationViewBinder {
    public int mediaViewId;
    public int callToActionId;
}
