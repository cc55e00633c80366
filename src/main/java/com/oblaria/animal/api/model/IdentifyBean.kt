/*
 * Serializable wrapper whose field named list holds one IdentifyBeanList, not a collection.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IdentifyBean(
    val list: IdentifyBeanList
): Serializable
