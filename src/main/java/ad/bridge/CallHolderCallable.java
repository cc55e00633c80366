package ad.bridge;

import java.util.concurrent.Callable;

/**
 * Reads a value from the holder so that it can be submitted as a task. Action 0 gives the status,
 * and any other value gives the request id.
 */
public final class CallHolderCallable implements Callable {
    public final int action;
    public final NativeAdHolder holder;

    public CallHolderCallable(NativeAdHolder nativeAdHolder, int i) {
        this.action = i;
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object call() {
        int i = this.action;
        NativeAdHolder nativeAdHolder = this.holder;
        switch (i) {
            case 0:
                return nativeAdHolder.getStatus();
            default:
                return nativeAdHolder.getRequestId();
        }
    }
}
