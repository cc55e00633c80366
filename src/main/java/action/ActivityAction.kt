package action

import android.app.Activity
import android.view.View

/** A click that closes the activity (the about page's back arrow). The kind only tells the lambdas apart. */
class ActivityAction(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    /**
     * Finishing ends this activity; neither the clicked view nor kind is read.
     */
    override fun invoke(view: View) {
        activity.finish()
    }
}
