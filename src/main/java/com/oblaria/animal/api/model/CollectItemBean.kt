/*
 * Keep-annotated saved item with id, eId, title, content, image URL and creation time.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class CollectItemBean(
    val content: String,
    val created_time: String,
    val eId: Int,
    val id: Int,
    val img_url: String,
    val title: String
)
