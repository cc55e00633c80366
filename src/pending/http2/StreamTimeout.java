/*
 * Acts as the read timeout for one HTTP/2 stream. Callers exit it after a blocking read and get a
 * SocketTimeoutException if it fired. When it fires, it cancels the stream and schedules a ping to
 * check the connection.
 */
package http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

import connection.ConnectionTask;

import tasks.TaskQueue;

/** On timeout, cancels the stream and schedules a ping on its connection. */
public final class StreamTimeout extends AsyncTimeout {
  public final Http2Stream stream;

  public StreamTimeout(Http2Stream stream) {
    this.stream = stream;
  }

  public void exitAndThrowIfTimedOut() throws IOException {
    // exit() reports whether the timeout fired while it was entered.
    if (exit()) throw newTimeoutException(null);
  }

  @Override public IOException newTimeoutException(IOException cause) {
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    if (cause != null) {
      socketTimeoutException.initCause(cause);
    }
    return socketTimeoutException;
  }

  @Override
  public void timedOut() {
    stream.closeLater(ErrorCode.CANCEL);
    Http2Connection connection = stream.connection;
    synchronized (connection) {
      long pongsReceived = connection.degradedPongsReceived;
      long pingsSent = connection.degradedPingsSent;
      // A sent ping is still waiting for its pong.
      if (pongsReceived < pingsSent) {
        return;
      }
      // Counting the ping as sent before its pong arrives means another timeout meanwhile skips
      // scheduling a second one.
      connection.degradedPingsSent = pingsSent + 1L;
      // The pong is expected within one second, 1,000,000,000 nanoseconds from now.
      connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000;
    }
    TaskQueue writerQueue = connection.writerQueue;
    String name = androidx.activity.StringConcat.appendToString(new StringBuilder(), connection.connectionName, " ping");
    // Scheduled with zero delay on the connection's writer queue, after the connection lock is
    // released.
    writerQueue.schedule(new ConnectionTask(connection, name, 3, 0), 0L);
  }
}
