package ad.bootstrap;

/** Gets the device's OAID, or null when there is none. */
public interface OaidListener {
    /**
     * oaid may be null, so implementations check it before use.
     */
    void onOaidLoaded(String oaid);
}
