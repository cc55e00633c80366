package action

import android.app.Activity
import android.view.View

/** The back arrow of a screen: leaves it. The kind only tells the screens' lambdas apart. */
class BackPressAction(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    /**
     * Any click finishes the activity; the clicked view and kind are unused.
     */
    override fun invoke(view: View) {
        activity.finish()
    }
}
