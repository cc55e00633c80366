package ad.bootstrap

import android.app.Activity
import ad.feed.FeedAdWrapper

/** 加载信息流广告，成功后回调并展示，失败时回调 onError */
suspend fun requestFeedAd(
    loader: ActivityAdLoader,
    activity: Activity,
    onLoaded: (FeedAdWrapper) -> Unit,
    presenter: AdPresenter,
    callback: AdCallback,
    onError: Function0<Unit>
) {
    when (val result = loader.loadAd(activity)) {
        is SuccessResult -> {
            // Assumes this loader yields a FeedAdWrapper; any other ad type throws ClassCastException.
            val feedAd = result.ad as FeedAdWrapper
            // onLoaded runs before showAd is called.
            onLoaded(feedAd)
            presenter.showAd(feedAd, callback)
        }

        is ErrorResult -> {
            onError()
        }
    }
}
