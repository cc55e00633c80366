package ad.util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** View and screen helpers of the ad SDK. */
object DisplayUtils {
    /**
     * Read once from system resources when the class loads; later changes are not seen.
     */
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density

    /** Takes the view out of its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Makes a splash ad view fill its container. */
    @JvmStatic
    fun adjustSplashView(view: View) {
        // Replaces any existing params with plain ones, so margins are dropped.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
