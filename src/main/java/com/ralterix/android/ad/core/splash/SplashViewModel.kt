package com.ralterix.android.ad.core.splash

import ad.bootstrap.Ad
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The launcher's state: how many splash ads it has shown, and the splash ad once it has loaded. */
class SplashViewModel : ViewModel() {
    /**
     * Starts at 0.
     */
    var showCount = 0

    /**
     * null until a splash ad loads.
     */
    val splashAd = MutableStateFlow<Ad?>(null)
}
