/*
 * Singleton marker for the closed splash state, published to the manager's state flow; equality is
 * by type, so any ClosedState equals INSTANCE.
 */
package ad.splash;

public final class ClosedState {

    public static final ClosedState INSTANCE = new ClosedState();

    public final String toString() {
        return "Closed";
    }

    public final int hashCode() {
        return -1413052477;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClosedState;
    }
}
