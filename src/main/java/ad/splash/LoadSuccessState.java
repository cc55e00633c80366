/*
 * Loaded-state value carrying the Ad that was loaded; two states are equal when their ads are
 * equal, and the hash is the ad's hash.
 */
package ad.splash;

import ad.bootstrap.Ad;

public final class LoadSuccessState {

    public final Ad ad;

    public LoadSuccessState(Ad ad) {
        this.ad = ad;
    }

    public final String toString() {
        return "LoadSuccess(ad=" + ad + ")";
    }

    public final int hashCode() {
        // Needs a non-null ad, since hashCode is called on it directly.
        return ad.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadSuccessState)) {
            return false;
        }
        LoadSuccessState that = (LoadSuccessState) other;
        return com.bumptech.glide.CommonUtils.areEqual(ad, that.ad);
    }
}
