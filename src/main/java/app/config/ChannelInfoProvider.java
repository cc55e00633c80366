package app.config;

/** Where this install came from. */
public interface ChannelInfoProvider {
    /** The channel code in effect, overrides first. */
    String getChannelCode();

    /** The channel written into the APK. */
    String readChannelFromApk();

    default String getChannel() {
        return getChannelCode();
    }

    /**
     * The channel in the APK, ignoring overrides; getChannel and getId give the code in effect.
     */
    default String getRealChannel() {
        return readChannelFromApk();
    }

    /** The channel shown to the user and added to the policy page addresses. */
    default String getId() {
        return getChannelCode();
    }
}
