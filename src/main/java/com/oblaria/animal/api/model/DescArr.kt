/*
 * Keep-annotated entry holding image, text and title strings.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class DescArr(
    val image: String,
    val text: String,
    val title: String
)
