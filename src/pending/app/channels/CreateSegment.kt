/*
 * Creates the segment after prev with the given id. prev.channel must be non-null.
 */
package app.channels

val CreateSegment = { id: Long, prev: ChannelSegment<Any?> -> ChannelSegment(id, prev, prev.channel!!, 0) }
