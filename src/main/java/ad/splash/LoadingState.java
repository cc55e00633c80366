/*
 * Singleton marker for the loading splash state, which SplashAdLoadCoroutine publishes before a
 * load; equality is by type.
 */
package ad.splash;

public final class LoadingState {

    public static final LoadingState INSTANCE = new LoadingState();

    public final String toString() {
        return "Loading";
    }

    public final int hashCode() {
        return -1384839739;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingState;
    }
}
