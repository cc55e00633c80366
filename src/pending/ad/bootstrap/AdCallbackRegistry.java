package ad.bootstrap;

/**
 * Holds one no-argument callback that can later be cancelled.
 */
public interface AdCallbackRegistry {

    void setCallback(y6.a_2 callback);

    void cancel();
}
