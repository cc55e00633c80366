package com.ralterix.android.ad.core.splash

/**
 * Marks the activity a cold start opens on; the splash manager loads its splash ad there instead of
 * opening the hot-start splash.
 */
interface ColdLaunchActivity
