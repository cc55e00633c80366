package app.core;

import com.bumptech.glide.CommonUtils;
import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;

import android.content.Context;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import timber.log.Timber;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CrashHandler implements KoinComponent, Thread.UncaughtExceptionHandler {

    @Override
    public final Koin getKoin() {
        return KoinViewUtils.getKoin();
    }

    public final Lazy appConfig;
    public final Lazy coroutineScope;
    public final Lazy appState;

    public final Context context;

    /** The handler that was in place before this one, which gets every crash after it is logged. */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context) {
        this.context = context;
        // Indexes 7 to 9 select what each lazy value builds, and nothing is resolved until it is
        // first read.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appConfig = RuntimeUtils.lazy(mode, new LazyInitializer(this, 7));
        this.coroutineScope = RuntimeUtils.lazy(mode, new LazyInitializer(this, 8));
        this.appState = RuntimeUtils.lazy(mode, new LazyInitializer(this, 9));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CommonUtils.checkNotNullParameter(thread, "t");
        CommonUtils.checkNotNullParameter(throwable, "e");
        // Logging comes first so the crash is recorded even if the earlier handler ends the
        // process.
        Timber.tag("Crash").e(throwable, "uncaught in %s", thread.getName());
        // With no earlier handler the crash is only logged. The identity check keeps the call from
        // looping back into this handler.
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /** What the ad SDK is set up with. */
    public final AdSetup getAdSetup() {
        return new AdSetup(context);
    }

    /** The process-wide scope the handler's work runs in. */
    public final CoroutineScope getScope() {
        return (CoroutineScope) coroutineScope.getValue();
    }

    /** Keeps the signed-in user in step with the server: a missing session is requested again. */
    public final Job ensureGuestSignIn() {
        // Returns at once with the launched job, which the caller can join or cancel. The first
        // call also builds the scope.
        return BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new DataSyncCoroutine(this));
    }
}
