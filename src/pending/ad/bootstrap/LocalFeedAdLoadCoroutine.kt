package ad.bootstrap

import android.app.Activity
import feed.LocalFeedAd

/** 加载本地信息流广告，成功后回调并展示，失败时回调 onError */
suspend fun requestLocalFeedAd(
     loader: ActivityAdLoader,
     activity: Activity,
     onLoaded: (LocalFeedAd) -> Unit,
     presenter: AdPresenter,
     callback: AdCallback,
     onError: Function0<Unit>
) {
    when (val result = loader.loadAd(activity)) {
        is SuccessResult -> {
            // Assumes the loader returns a LocalFeedAd; any other type throws ClassCastException.
            val localFeedAd = result.ad as LocalFeedAd
            // onLoaded runs before showAd is called.
            onLoaded(localFeedAd)
            presenter.showAd(localFeedAd, callback)
        }

        is ErrorResult -> onError()
    }
}
