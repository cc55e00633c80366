/*
 * Resolves a service from the Koin scope of a ComponentCallbacks owner, with kind choosing the
 * type.
 */
package app.ui.listener

import android.content.ComponentCallbacks
import app.config.ChannelInfoProvider
import app.privacy.Placeholder
import org.koin.android.ext.android.get

/**
 * 通过 Koin 从 ComponentCallbacks 的作用域中获取服务：
 * kind 为 1 时获取 [Placeholder]，其余获取 [ChannelInfoProvider]。
 */
internal class KoinServiceGetter(
    private val owner: ComponentCallbacks,
    private val kind: Int,
) : () -> Any {
    /**
     * Only kind 1 yields Placeholder; kinds 0 and 2, and any other value, yield
     * ChannelInfoProvider.
     */
    override fun invoke(): Any = when (kind) {
        0 -> owner.get<ChannelInfoProvider>()
        1 -> owner.get<Placeholder>()
        2 -> owner.get<ChannelInfoProvider>()
        else -> owner.get<ChannelInfoProvider>()
    }
}
