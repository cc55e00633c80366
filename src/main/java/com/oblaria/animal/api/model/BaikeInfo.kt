/*
 * Serializable, keep-annotated record of a baike URL, description and image URL.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BaikeInfo(
    val baike_url: String,
    val description: String,
    val image_url: String
):Serializable
