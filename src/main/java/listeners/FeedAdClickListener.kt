package listeners

import ad.bootstrap.AdCallback
import ad.feed.LocalFeedAd
import android.view.View
import jump.JumpUtils

/** A click on one of the maker's feed ads: reported, then followed to the ad's target. */
class FeedAdClickListener(private val kind: Int, private val callback: AdCallback, private val ad: LocalFeedAd) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reported before the jump, so the report happens even if the jump throws.
        callback.onAdClicked(ad)
        // Null jump fields are passed as empty strings.
        JumpUtils.jumpPage(view.context, ad.feedBean.jumpType ?: "", ad.feedBean.jumpUrl ?: "")
    }
}
