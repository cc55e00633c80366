package clicks

import android.app.Activity
import android.view.View
import com.ralterix.android.ad.repository.model.FeedBean
import jump.JumpUtils

/** The button of one of the maker's feed ads: follows the ad's target. */
class ClickAction(private val kind: Int, private val bean: FeedBean, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing jump type or URL is passed on as an empty string, not as null.
        JumpUtils.jumpPage(activity, bean.jumpType ?: "", bean.jumpUrl ?: "")
    }
}
