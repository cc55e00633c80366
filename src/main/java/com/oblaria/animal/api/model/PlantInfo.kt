/*
 * Holds one plant record as immutable values, including an integer id and a list of DescArr
 * entries.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class PlantInfo(
    val alias: String,
    val category: String,
    val clan: String,
    val desc_arr: List<DescArr>,
    val door: String,
    val family: String,
    val id: Int,
    val name: String,
    val order: String,
    val place: String,
    val schema: String,
    val scientific_name: String,
    val spell: String,
    val subfamily: String,
    val suborder: String,
    val thum: String
)
