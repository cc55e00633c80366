package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep

/** One of the maker's own splash ads: up to three images, an optional shake, and where a click goes. */
@Keep
data class SplashBean(
    val isShakeEnabled: Boolean,
    /** How strong a shake must be. */
    val trigger: Int,
    /** How far the phone must turn. */
    val angle: Int,
    val img1_url: String?,
    val img2_url: String?,
    val img3_url: String?,
    val jump_type: String?,
    val jump_url: String?,
)
