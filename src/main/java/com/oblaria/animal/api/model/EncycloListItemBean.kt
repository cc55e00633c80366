/*
 * Immutable list item holding text, an image URL and an Int collect flag; it implements Java
 * Serializable.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EncycloListItemBean(
    val content: String,
    val created_time: String,
    val id: Int,
    val is_collect : Int,
    val title: String,
    val img_url : String
): Serializable
