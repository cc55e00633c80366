package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep
import java.io.Serializable

/** One of the maker's own interstitial ads: a picture and where a click goes. */
@Keep
data class InsertBean(val topUrl: String?, val jumpType: String?, val jumpUrl: String?) : Serializable
