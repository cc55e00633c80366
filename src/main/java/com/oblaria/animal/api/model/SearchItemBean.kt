/*
 * Describes one search result, which carries an integer type and its own list of Category values.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class SearchItemBean(
    val id: Int,
    val name: String,
    val schema: String,
    val thum: String,
    val type: Int ,
    val category:List<Category>
)
