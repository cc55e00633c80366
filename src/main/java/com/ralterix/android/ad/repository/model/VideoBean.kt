package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep

/** One of the maker's own reward videos. */
@Keep
data class VideoBean(val videoUrl: String?, val imgUrl: String?, val jumpType: String?, val jumpUrl: String?)
