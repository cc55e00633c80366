package callback

import ad.bootstrap.Ad

/** Gets the splash ad once it has loaded, before it shows. */
interface SplashLoadedCallback : (Ad) -> Unit
