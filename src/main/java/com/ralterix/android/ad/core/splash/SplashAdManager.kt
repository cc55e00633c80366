package com.ralterix.android.ad.core.splash

import ad.bootstrap.AdSdkManager
import ad.splash.IdleState
import ad.splash.SplashAdLoadCoroutine
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coroutine.CoroutineUtils
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

/**
 * Follows the activity in front and the splash ad's state; hooked to the process lifecycle once the
 * ad SDK is ready.
 */
class SplashAdManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /** The activity in front, if any. */
    @JvmField
    var activityRef = WeakReference<Activity>(null)

    /** Idle, Loading, LoadSuccess, Shown or Closed (ad.splash). */
    @JvmField
    val stateFlow = MutableStateFlow<Any>(IdleState.INSTANCE)

    /** The app came to the front: decide on a splash ad for the activity in front. */
    override fun onStart(owner: LifecycleOwner) {
        // Runs in the SDK's scope, not an activity's, so it does not stop with the activity in
        // front.
        CoroutineUtils.launch(AdSdkManager.scope, null, 0, SplashAdLoadCoroutine(this, null), 3)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Weak, so holding it here does not keep the activity alive.
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Set again on start and resume, so the reference follows whichever activity last came to
        // the front.
        activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when it is still the one held, so a newer activity's reference stays.
        if (activityRef.get() === activity) activityRef = WeakReference(null)
    }
}
