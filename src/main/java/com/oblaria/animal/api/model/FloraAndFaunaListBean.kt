/*
 * Wraps a list of FloraAndFaunaListItemBean entries together with an Int total.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class FloraAndFaunaListBean(
    val list: List<FloraAndFaunaListItemBean>,
    val total: Int
)
