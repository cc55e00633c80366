package app.core;

import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.f_2;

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
        this.deviceInfo = f_2.F(mode, new LazyInitializer(this, 0));
        this.session = f_2.F(mode, new LazyInitializer(this, 1));
        this.network = f_2.F(mode, new LazyInitializer(this, 2));
        this.crypto = f_2.F(mode, new LazyInitializer(this, 3));
        this.analytics = f_2.F(mode, new LazyInitializer(this, 4));
    }
}
