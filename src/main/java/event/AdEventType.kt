package event

/** What happened to an ad, with the code the report API knows it by. */
enum class AdEventType(val code: Int, val log: String) {
    /**
     * The codes go to the report API. The log texts are only for logs.
     */
    AdLoaded(1, "加载成功"),
    AdShowed(2, "展示"),
    AdError(3, "加载失败"),
}
