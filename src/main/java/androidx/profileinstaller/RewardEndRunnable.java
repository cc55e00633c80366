package androidx.profileinstaller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The end of a reward ad, run on the UI thread: code 200 is done, any other code a failure with it. */
public final class RewardEndRunnable implements Runnable {
    private final int code;
    private final Function0 onDone;
    private final Function1 onFail;

    public RewardEndRunnable(int code, Function0 onDone, Function1 onFail) {
        this.code = code;
        this.onDone = onDone;
        this.onFail = onFail;
    }

    @Override
    public void run() {
        // Only exactly 200 counts as done; 201 reaches onFail as 201.
        if (code == 200) {
            onDone.invoke();
        } else {
            onFail.invoke(code);
        }
    }
}
