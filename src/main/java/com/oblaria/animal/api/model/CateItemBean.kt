/*
 * Keep-annotated category entry with id, name, content text and thum value.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class CateItemBean(
    val content: String,
    val id: Int,
    val name: String,
    val thum: String
)
