/*
 * Event class that carries one integer index; MainFragment subscribes to it on the main thread.
 */
package com.oblaria.animal.event

import androidx.annotation.Keep

@Keep
data class FlowCompleteEvent(val index:Int)
