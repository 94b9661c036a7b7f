// Stand-in for the GroMore mediation request options (com.bytedance.sdk.openadsdk.mediation.ad.
// MediationAdSlot): whether a video ad plays muted. The placeholder ads play no sound either way.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private final boolean muted;

    private MediationAdSlot(boolean muted) {
        this.muted = muted;
    }

    public static final class Builder {
        private boolean muted;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(muted);
        }
    }
}
