package ad.bridge;

import android.content.Context;

/**
 * Load task for a splash ad holder.
 * <p>
 * Executes the splash ad load, then logs the task class name.
 * </p>
 *
 * @see SplashAdHolder
 * @see MainThreadRunner
 */
public final class DeferredLoadTask implements Runnable {
    public final SplashAdHolder targetHolder;
    public final Context context;
    public final int timeout;
    public final boolean isExpress;

    /**
     * Create a splash ad load task.
     *
     * @param splashAdHolder target splash ad holder
     * @param context        context passed to the load
     * @param timeout        timeout passed to the load
     * @param isExpress      express flag passed to the load
     */
    public DeferredLoadTask(SplashAdHolder splashAdHolder,
                            Context context, int timeout, boolean isExpress) {
        // All arguments are captured now, so the load uses the values given when the task was
        // created, not when it runs.
        this.targetHolder = splashAdHolder;
        this.context = context;
        this.timeout = timeout;
        this.isExpress = isExpress;
    }

    @Override
    public final void run() {
        SplashAdHolder holder = this.targetHolder;
        // The load runs before logging; if load throws, the task is not logged.
        Context ctx = this.context;

        // Initiate the actual splash ad load
        holder.load(ctx, this.timeout, this.isExpress);

        // Record this task by class name
        MainThreadRunner.logTask(ctx, DeferredLoadTask.class.getName());
    }
}
