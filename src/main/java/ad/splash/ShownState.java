/*
 * Singleton marker for the shown splash state; equality is by type, so any ShownState equals
 * INSTANCE.
 */
package ad.splash;

public final class ShownState {

    public static final ShownState INSTANCE = new ShownState();

    public final String toString() {
        return "Shown";
    }

    public final int hashCode() {
        return -1970587686;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShownState;
    }
}
