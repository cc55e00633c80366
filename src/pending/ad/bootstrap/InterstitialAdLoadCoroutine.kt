package ad.bootstrap

import android.app.Activity
import interstitial.InterstitialAd

/** 加载插屏广告，成功后回调并展示，失败时回调 onError */
suspend fun requestInterstitialAd(
     loader: ActivityAdLoader,
     activity: Activity,
     onLoaded: (InterstitialAd) -> Unit,
     presenter: AdPresenter,
     callback: AdCallback,
     onError: Function0<Unit>
) {
    when (val result = loader.loadAd(activity)) {
        is SuccessResult -> {
            // Assumes the loader returns an InterstitialAd; any other type throws
            // ClassCastException.
            val interstitial = result.ad as InterstitialAd
            // Callers get the ad through onLoaded before presenter.showAd runs.
            onLoaded(interstitial)
            presenter.showAd(interstitial, callback)
        }

        is ErrorResult -> onError()
    }
}
