package ad.bridge;

/**
 * Remembers whether an ad's load failure was told to the mediation SDK.
 */
public final class NotifyHelper {
    /**
     * False until a failure is set; nothing in this class resets it.
     */
    public boolean notifiedFail;

    public final boolean hasNotifyFail() {
        return notifiedFail;
    }
}
