/*
 * Singleton marker for the idle splash state; equality is by type, so any IdleState equals
 * INSTANCE.
 */
package ad.splash;

public final class IdleState {

    public static final IdleState INSTANCE = new IdleState();

    public final String toString() {
        return "Idle";
    }

    public final int hashCode() {
        return 213225451;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IdleState;
    }
}
