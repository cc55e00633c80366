package com.ralterix.android.ad.repository.model

import androidx.annotation.Keep

/** Whether this device is on the black list: "1" if it is. */
@Keep
data class BlackBean(val isBlack: String?)
