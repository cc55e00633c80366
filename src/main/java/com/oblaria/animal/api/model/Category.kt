package com.oblaria.animal.api.model

import androidx.annotation.Keep

/** A category a search hit belongs to. */
@Keep
data class Category(
    val id: Int,
    val name: String
)
