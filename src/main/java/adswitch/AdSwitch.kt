package adswitch

import ad.bootstrap.AdSdkManager

/** Whether ads show: the ad SDK started, which it does only once the ad switch allowed it. */
object AdSwitch {
    @JvmStatic
    fun isEnabled() = AdSdkManager.isInitialized()
}
