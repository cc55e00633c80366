package app.ad

/** Registered with the app module; the ad SDK itself starts from AdSdkManager. */
class AdSdkInitializer
