package app.core

import android.content.Context
import app.config.ChannelInfoProvider
import app.model.AdParams
import app.model.AppInfo
import app.model.ExtraInfo
import app.model.SplashAdView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** What the ad SDK is set up with: the app's settings as the container holds them. */
class AdSetup(context: Context) : KoinComponent {
    private val config: AppConfig = get()

    /**
     * Each value is cast when AdSetup is built, so a container entry of another type fails
     * construction.
     */
    val appInfo = config.appInfo.value as AppInfo
    val adParams = config.adParams.value as AdParams
    val splashAdView = config.splashAdView.value as SplashAdView
    val extraInfo = config.extraInfo.value as ExtraInfo
    val channelInfoProvider = config.channelInfoProvider.value as ChannelInfoProvider
    val umengKey: String = config.umengKey
}
