// Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk): the mediation options of an ad request
// and their builder.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    boolean muted;
    float volume = 1f;
    boolean bidNotify;
    boolean splashShakeButton;
    boolean splashPreLoad;

    MediationAdSlot() {
    }

    public static final class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setSplashShakeButton(boolean shakeButton) {
            slot.splashShakeButton = shakeButton;
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            slot.splashPreLoad = preLoad;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
