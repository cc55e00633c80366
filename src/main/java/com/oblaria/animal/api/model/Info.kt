/*
 * Detail record of fourteen fields; every value except the Int id is a String, including
 * body_length, lifetime and weight.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class Info(
    val alias: String,
    val body_length: String,
    val desc: String,
    val feature: String,
    val genus: String,
    val id: Int,
    val life_style: String,
    val lifetime: String,
    val name: String,
    val place: String,
    val protection: String,
    val schema: String,
    val thum: String,
    val weight: String
)
