// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the mediation part of the SDK init config
// and its builder.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    MediationConfigUserInfoForSegment userInfoForSegment;
    boolean openAdnTest;
    String publisherDid;
    boolean https;

    MediationConfig() {
    }

    public static final class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            config.publisherDid = publisherDid;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
