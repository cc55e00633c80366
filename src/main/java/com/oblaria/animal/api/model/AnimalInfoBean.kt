/*
 * Keep-annotated wrapper around a single Info payload; shrinking won't rename its fields.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class AnimalInfoBean(
    val info: Info
)
