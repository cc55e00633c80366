/*
 * Keep-annotated page of CateItemBean entries plus a total count.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class CateBean(
    val list: List<CateItemBean>,
    val total: Int
)
