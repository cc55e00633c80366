// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the user id and channel used to segment
// mediation traffic (a bean; Kotlin sets it through the userId/channel properties).
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
