package app.model

import android.animation.Animator

/** The app's own splash design, shown while the splash ad loads. */
class SplashAdView {
    /** The design's running animation; it stops once the splash ad shows. */
    var animator: Animator? = null
}
