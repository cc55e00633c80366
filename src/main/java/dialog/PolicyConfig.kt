package dialog

import app.config.ChannelInfoProvider
import org.koin.java.KoinJavaComponent

/** Where the policy pages take the channel from. */
object PolicyConfig {
    @JvmField
    val channelInfoProvider: Lazy<ChannelInfoProvider> = KoinJavaComponent.inject(ChannelInfoProvider::class.java)
}
