/*
 * Minimal list entry made of an Int id, a name and thum.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class FloraAndFaunaListItemBean(
    val id: Int,
    val name: String,
    val thum: String
)
