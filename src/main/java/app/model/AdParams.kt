package app.model

/** The app's id and ad slot ids with the ad network. */
class AdParams {
    /**
     * The ids are constants built into the app; none comes from the server.
     */
    @JvmField
    val appId = "5600001"

    @JvmField
    val splashAdId = "890000101"

    @JvmField
    val rewardAdId = "890000102"

    @JvmField
    val insertAdId = "890000103"

    @JvmField
    val feedAdId = "890000104"
}
