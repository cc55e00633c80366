package app.core;

import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AppConfig implements KoinComponent {

    @Override
    public final Koin getKoin() {
        return KoinViewUtils.getKoin();
    }

    // Delegated Properties
    public final Lazy deviceInfo;
    public final Lazy session;
    public final Lazy network;
    public final Lazy crypto;
    public final Lazy analytics;

    public final String umengKey = (String) KoinViewUtils.getKoin().getProperty("umengKey");

    public AppConfig() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.deviceInfo = RuntimeUtils.lazy(mode, new LazyInitializer(this, 0));
        this.session = RuntimeUtils.lazy(mode, new LazyInitializer(this, 1));
        this.network = RuntimeUtils.lazy(mode, new LazyInitializer(this, 2));
        this.crypto = RuntimeUtils.lazy(mode, new LazyInitializer(this, 3));
        this.analytics = RuntimeUtils.lazy(mode, new LazyInitializer(this, 4));
    }
}
