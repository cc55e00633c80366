/*
 * Serializable result holding BaikeInfo and a name, with score typed as String.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IdentifyBeanList(
    val baike_info: BaikeInfo,
    val name: String,
    val score: String
): Serializable
