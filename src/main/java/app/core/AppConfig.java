package app.core;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class AppConfig implements KoinComponent {

    @Override
    public final Koin getKoin() {
        return d_2.m();
    }

    public final Lazy appInfo;
    public final Lazy adParams;
    public final Lazy splashAdView;
    public final Lazy extraInfo;
    public final Lazy channelInfoProvider;

    public final String umengKey = (String) d_2.m().getProperty("umengKey");

    public AppConfig() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appInfo = f_2.F(mode, new LazyInitializer(this, 0));
        this.adParams = f_2.F(mode, new LazyInitializer(this, 1));
        this.splashAdView = f_2.F(mode, new LazyInitializer(this, 2));
        this.extraInfo = f_2.F(mode, new LazyInitializer(this, 3));
        this.channelInfoProvider = f_2.F(mode, new LazyInitializer(this, 4));
    }
}
