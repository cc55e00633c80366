package jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralterix.android.ad.activity.AdWebViewActivity

/** Where a click on one of the maker's own ads goes. */
object JumpUtils {
    /** Type "1" opens the page in the ad browser, "2" opens the app (or its store page), "3" opens the link. */
    @JvmStatic
    fun jumpPage(context: Context, type: String, target: String) {
        val intent = when (type) {
            "1" -> Intent(context, AdWebViewActivity::class.java).putExtra("url", target)
            "2" -> context.packageManager.getLaunchIntentForPackage(target)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target"))
            "3" -> Intent(Intent.ACTION_VIEW, Uri.parse(target))
            else -> return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
