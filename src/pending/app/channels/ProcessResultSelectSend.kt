package app.channels

// A closed channel rethrows its send exception; otherwise the channel itself is the result.
val ProcessResultSelectSend = { channel: BufferedChannel<*>, _: Any?, internalResult: Any? ->
    if (internalResult === CHANNEL_CLOSED) throw channel.sendException
    channel
}
