/*
 * Follows activities through the lifecycle callbacks: each one created is pushed and removed on
 * destroy, and the resumed one stays current until it pauses.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

/** Keeps the app's open activities, oldest first, and the one in front. */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Must be assigned before the first onActivityCreated, or the push throws.
     */
    lateinit var activities: Stack<Activity>
    var current: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.push(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check stops another activity's pause from clearing the one in front.
        if (current === activity) current = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        var instance: ActivityTracker? = null
    }
}
