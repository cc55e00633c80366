/*
 * Checks select through DefinitionHelper, then registers element as a select-based send on
 * channel.
 */
package app.channels

import com.baidu.mobads.sdk.internal.DefinitionHelper

val RegisterSelectSend = { channel: BufferedChannel<Any?>, select: Any?, element: Any? ->
    DefinitionHelper.checkSelect(select)
    channel.registerSelectForSend(element)
}
