/*
 * Runs a task chosen by a kind number given at construction; only kind 14 does anything, and any
 * other kind makes run a no-op.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.widget.Toast;

/** A task by kind; kind 14 shows a short toast. */
public final class ToastRunnable implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public ToastRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 14) {
            // For kind 14, first must be a Context and second a CharSequence, or these casts throw
            // ClassCastException.
            Toast.makeText((Context) first, (CharSequence) second, Toast.LENGTH_SHORT).show();
        }
    }
}
