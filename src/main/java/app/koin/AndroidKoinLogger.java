/*
 * Koin logger that sends messages to Logcat under the tag "[Koin]" at the matching priority, or
 * drops all of them. The no-arg constructor builds a silent logger at level NONE; the int
 * constructor builds a writing logger at DEBUG.
 */
package app.koin;

import android.util.Log;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class AndroidKoinLogger extends Logger {
    // 0 writes messages to Logcat, 1 discards them
    public final int kind;

    public AndroidKoinLogger() {
        super(Level.NONE);
        kind = 1;
    }

    public AndroidKoinLogger(int unused) {
        super(Level.DEBUG);
        kind = 0;
    }

    @Override public final void display(Level level, String msg) {
        if (kind != 0) {
            return;
        }
        switch (level) {
            case DEBUG:
                Log.d("[Koin]", msg);
                return;
            case INFO:
                Log.i("[Koin]", msg);
                return;
            case WARNING:
                Log.w("[Koin]", msg);
                return;
            case ERROR:
                Log.e("[Koin]", msg);
                return;
            // Any other level, such as NONE, is logged at error priority.
            default:
                Log.e("[Koin]", msg);
                return;
        }
    }
}
