package common;

/**
 * An adapter's native ad whose video MediaHelper reports to its ad data.
 */
public class NativeAdHolder {
    /**
     * null until an adapter sets it.
     */
    public VideoAdData adData;

    /** The ad network's ad data, told when the video starts and ends. */
    public interface VideoAdData {
        void reportAdVideoPlayStart();

        void reportAdVideoPlayEnd();
    }
}
