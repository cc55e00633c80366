/*
 * Wraps a no-argument callback with an integer tag so that the listeners in this package can post
 * it to the UI thread through Activity.runOnUiThread.
 */
package ad.bootstrap;


public final class AdCallbackRunnable implements Runnable {

    /**
     * The listeners use values 0 to 9. For example, AdFullScreenListener posts 5 for onDone and 6
     * for a shown ad, and any other value takes the default branch.
     */
    public final int type;

    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The callback comes first and the tag second, the reverse of the field order.
     */
    public AdCallbackRunnable(kotlin.jvm.functions.Function0 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    // The type code only tells which caller posted the callback; every branch just invokes it.
    @Override
    public final void run() {
        switch (type) {
            case 0:
                callback.invoke();
                return;
            case 1:
                callback.invoke();
                return;
            case 2:
                callback.invoke();
                return;
            case 3:
                callback.invoke();
                return;
            case 4:
                callback.invoke();
                return;
            case 5:
                callback.invoke();
                return;
            case 6:
                callback.invoke();
                return;
            case 7:
                callback.invoke();
                return;
            case 8:
                callback.invoke();
                return;
            case 9:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
