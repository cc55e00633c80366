/*
 * Keeps the listener of the latest local reward launch in a single static field shared app-wide.
 */
package app.ad.reward;

import ad.bootstrap.AdFallbackListener;

public abstract class RewardCallbackHolder implements AdFallbackListener {
    public static AdFallbackListener callback;
}
