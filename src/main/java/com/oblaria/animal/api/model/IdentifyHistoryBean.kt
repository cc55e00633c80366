/*
 * Wraps a list of IdentifyHistoryItemBean entries together with an Int total.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class IdentifyHistoryBean(
    val list: List<IdentifyHistoryItemBean>,
    val total: Int
)
