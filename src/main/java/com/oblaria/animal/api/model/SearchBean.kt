/*
 * Wraps search results as a list of SearchItemBean under the property list.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class SearchBean(
    val list: List<SearchItemBean>
)
