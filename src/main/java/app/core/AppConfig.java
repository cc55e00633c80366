/*
 * Holds app-wide settings reached through the global Koin container. umengKey is read from a Koin
 * property when the object is built, while the other five values sit in lazies that compute
 * nothing until first read.
 */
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

    public final Lazy appInfo;
    public final Lazy adParams;
    public final Lazy splashAdView;
    public final Lazy extraInfo;
    public final Lazy channelInfoProvider;

    public final String umengKey = (String) KoinViewUtils.getKoin().getProperty("umengKey");

    public AppConfig() {
        // SYNCHRONIZED lets each initializer run at most once, even when threads race on first
        // access; the lazies differ only in the index given to LazyInitializer.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appInfo = RuntimeUtils.lazy(mode, new LazyInitializer(this, 0));
        this.adParams = RuntimeUtils.lazy(mode, new LazyInitializer(this, 1));
        this.splashAdView = RuntimeUtils.lazy(mode, new LazyInitializer(this, 2));
        this.extraInfo = RuntimeUtils.lazy(mode, new LazyInitializer(this, 3));
        this.channelInfoProvider = RuntimeUtils.lazy(mode, new LazyInitializer(this, 4));
    }
}
