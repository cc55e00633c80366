/*
 * Wraps a single PlantInfo under the property info and adds no other data.
 */
package com.oblaria.animal.api.model

import androidx.annotation.Keep

@Keep
data class PlantInfoBean(
    val info: PlantInfo
)
