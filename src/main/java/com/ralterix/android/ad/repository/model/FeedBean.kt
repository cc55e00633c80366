package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep
import com.oblaria.animal.R

/** One of the maker's own feed ads: two images, texts, a button and where a click goes. */
@Keep
data class FeedBean(
    val topUrl: String?,
    val url: String?,
    val title: String?,
    val intro: String?,
    val buttonText: String?,
    val buttonTextColor: String?,
    val buttonColor: String?,
    /** Who placed the ad: "1", "3", "5" or "7" show a badge. */
    val adPlatform: String?,
    val jumpType: String?,
    val jumpUrl: String?,
    /** 1 for the layout with a large picture, else the compact one. */
    val style: Int,
) {
    /** The local layout of the style. */
    val layoutRes: Int get() = if (style == 1) R.layout.ad_feed_text_large else R.layout.ad_feed_text
}
