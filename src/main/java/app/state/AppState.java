package app.state;

import app.core.LazyInitializer;
import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.RuntimeUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/** The signed-in user's side of the app: the account repository and the stored user preferences. */
public final class AppState implements KoinComponent {
    /**
     * Built once on first access, under a lock, so concurrent first reads share one instance.
     */
    public final Lazy repository = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 12));
    public final Lazy preferences = RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 20));

    @Override
    public final Koin getKoin() {
        return KoinViewUtils.getKoin();
    }
}
