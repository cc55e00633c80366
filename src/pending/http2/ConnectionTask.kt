/*
 * Delivers one deferred connection listener callback chosen by kind. Kind 0 passes the Settings
 * held in the payload ref to onSettings, and any other kind passes the payload stream to onStream.
 * An IOException from onStream is logged, then the stream is closed with PROTOCOL_ERROR, and any
 * failure to close is ignored.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import platform.Platform
import taskrunner.NamedRunnable

/**
 * 处理 Connection 触发的各类类型的回调列表
 */
class ConnectionTask(name: String, val connection: Connection, val payload: Any, val kind: Int) : NamedRunnable(name, true) {
    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                connection.listener.onSettings(connection, (payload as Ref.ObjectRef<*>).element as Settings)
            }

            else -> {
                try {
                    connection.listener.onStream(payload as Stream)
                } catch (e: IOException) {
                    Platform.log("Http2Connection.Listener failure for ${connection.name}", 4, e)
                    try {
                        (payload as Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
        return -1
    }
}
