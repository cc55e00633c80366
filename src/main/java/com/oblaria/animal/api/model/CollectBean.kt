/*
 * Keep-annotated page of CollectItemBean entries plus a total count.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class CollectBean(
    val list: List<CollectItemBean>,
    val total: Int
)
