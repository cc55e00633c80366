/*
 * Keep-annotated page of EncycloListItemBean entries plus a total count.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class EncycloListBean(
    val list: List<EncycloListItemBean>,
    val total: Int
)
