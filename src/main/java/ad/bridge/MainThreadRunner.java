/*
 * Sends ad work to the main looper through one shared Handler. postTask always queues the task,
 * even when it is called on the main thread. runTask runs the task at once when it is already on
 * the main thread. submitTask wraps a Callable so the caller gets its result back.
 */
package ad.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Where the adapter's calls on an ad run: on the main thread, as the GDT SDK wants them.
 */
public final class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void postTask(Runnable task) {
        MAIN.post(task);
    }

    public static void runTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static <T> Future<T> submitTask(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        // When this is called on the main thread the FutureTask has already finished by the time
        // it is returned. From any other thread it completes only once the main looper reaches it.
        runTask(future);
        return future;
    }

    public static void logTask(Context context, String name) {
        Log.d("TMe", "task " + name);
    }
}
