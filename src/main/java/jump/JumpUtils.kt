package jump

import android.content.Context
import app.core2.AppHelper

/** Where a click on one of the maker's own ads goes: the first commit's click handling. */
object JumpUtils {
    /** Type "1" opens the page in the ad browser, "2" opens the app (or its store page), "3" opens the quick app. */
    @JvmStatic
    fun jumpPage(context: Context, type: String, target: String) = AppHelper.handleAdClick(context, type, target)
}
