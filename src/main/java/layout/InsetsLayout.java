package layout;

/**
 * A layout padded by the window insets of the types its spec names (MediaHelper's insets listener).
 */
public class InsetsLayout {
    /**
     * Public and never set by this class, so it stays null until assigned.
     */
    public InsetsSpec insetsSpec;

    /** The window insets types to pad by. */
    public interface InsetsSpec {
        int getTypeMask();
    }
}
