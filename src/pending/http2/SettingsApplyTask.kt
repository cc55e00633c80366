/*
 * Applies a settings frame from the peer by merging it over the connection's current peer
 * settings. It then stores the result, queues a ConnectionTask of kind 0 to report it, and writes
 * the settings with an acknowledgement. The writer lock is taken before the connection lock, and a
 * write failure fails the connection. After the locks are released, each open stream's write
 * window shifts by the change in initial window size.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import taskrunner.NamedRunnable

class SettingsApplyTask : NamedRunnable {
    val handler : Reader
    val settings : Settings
    val clearPrevious = false

    constructor(name : String, handler : Reader, settings : Settings) : super(name, true) {
        this.handler = handler
        this.settings = settings
    }

    override fun runOnce() : Long {
        val connection = handler.connection
        var settingsToApply = Ref.ObjectRef<Settings>()
        var delta = 0L
        var streamsToNotify : Array<Stream>? = null

        synchronized(connection.writer) {
            synchronized(connection) {
                val priorPeerSettings = connection.peerSettings
                // clearPrevious is always false here, so the new settings are layered over the prior
                // peer settings.
                settingsToApply.element = if (clearPrevious) {
                    settings
                } else {
                    Settings().apply {
                        merge(priorPeerSettings)
                        merge(settings)
                    }
                }
                // Example: a prior initial window of 65535 and a merged value of 100000 give a
                // delta of 34465; an unchanged value gives 0, and no stream is touched.
                delta = settingsToApply.element.initialWindowSize().toLong() - priorPeerSettings.initialWindowSize()
                if ((delta != 0L) && (connection.streams.isNotEmpty())) {
                    // The streams are copied while the lock is held, so the window update later
                    // loops over a fixed snapshot.
                    streamsToNotify = connection.streams.values.toTypedArray()
                }

                connection.peerSettings = settingsToApply.element
                val name = "${connection.name} onSettings"
                connection.queue.schedule(ConnectionTask(name, connection, settingsToApply, 0), 0)
            }

            try {
                connection.writer.applyAndAckSettings(settingsToApply.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }

        // Update flow control windows after an ACK for the new settings.
        streamsToNotify?.forEach {
            // Each stream is locked on its own. A positive delta wakes threads waiting on that
            // stream, while a negative one only lowers the window.
            synchronized(it) {
                it.writeWindow += delta
                if (delta > 0) it.notifyAll()
            }
        }
        return -1
    }
}
