/*
 * Reads one value from a NativeAdHolder on whichever thread runs it: code 0 returns getStatus(),
 * and any other code returns getRequestId().
 */
package ad.bridge;

import java.util.concurrent.Callable;

public final class CallHolderCallable implements Callable {
    public final int action;
    public final NativeAdHolder holder;

    public CallHolderCallable(NativeAdHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        int action = this.action;
        NativeAdHolder holder = this.holder;
        switch (action) {
            case 0:
                return holder.getStatus();
            default:
                return holder.getRequestId();
        }
    }
}
