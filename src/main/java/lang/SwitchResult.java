package lang;

/** The privacy agreement flag paired with the ad switch config. */
public final class SwitchResult {
    /**
     * Boxed, so it may be null, and unboxing a null throws.
     */
    public final Boolean agreed;
    public final Object config;

    public SwitchResult(Boolean agreed, Object config) {
        this.agreed = agreed;
        this.config = config;
    }
}
