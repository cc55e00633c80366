package app.model

/** The app's own splash design, shown while the splash ad loads. */
class SplashAdView
