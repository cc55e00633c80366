package event

/** Where an ad shows, with the id the report API knows it by. */
enum class AdPosition(val position: String, val log: String) {
    /**
     * The ids go to the report API as strings.
     */
    Splash("1", "开屏"),
    ReSplash("2", "热启开屏"),
    Interstitial("3", "插屏"),
    Full("4", "全屏"),
    Feed("5", "信息流"),
    RewardVideo("6", "激励视频"),
}
