/*
 * History entry holding an IdentifyBeanList, though unlike that class it is not Serializable.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class IdentifyHistoryItemBean(
    val content: IdentifyBeanList,
    val created_time: String,
    val id: Int,
    val url: String
)
