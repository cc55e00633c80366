package app.core;

import com.bumptech.glide.c;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import component.ConfigProvider;
import config.ConfigHolder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CrashHandler implements ConfigProvider, Thread.UncaughtExceptionHandler {

    @Override
    public final ConfigHolder getConfig() {
        return d_2.m();
    }

    // Delegated Properties
    public final Lazy appScope;
    public final Lazy reporter;
    public final Lazy uploader;

    public CrashHandler() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appScope = f_2.F(mode, new LazyInitializer(this, 7));
        this.reporter = f_2.F(mode, new LazyInitializer(this, 8));
        this.uploader = f_2.F(mode, new LazyInitializer(this, 9));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        c.m(thread, "t");
        c.m(throwable, "e");
    }
}
