/*
 * Contract for accepting a no-argument callback and cancelling it.
 */
package ad.bootstrap;

public interface AdCallbackRegistry {

    void setCallback(kotlin.jvm.functions.Function0 callback);

    void cancel();
}
