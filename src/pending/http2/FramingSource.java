package http2;

import java.io.IOException;

import okhttp3.Headers;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** A source that reads the bytes buffered for a stream. */
public final class FramingSource implements Source {
  public final Buffer receiveBuffer = new Buffer();
  public final Buffer readBuffer = new Buffer();
  public final long maxByteCount;
  public boolean closed;
  public boolean finished;
  public final Http2Stream stream;

  public Headers trailers;

  public FramingSource(Http2Stream stream, long maxByteCount, boolean finished) {
    this.stream = stream;
    this.maxByteCount = maxByteCount;
    this.finished = finished;
  }

  /**
   * Bytes already buffered are always returned first, even after a reset. Returns -1 once the
   * stream is finished or errored and nothing is left. A stored error is thrown only after the
   * stream lock is released.
   */
  @Override public long read(Buffer sink, long byteCount) throws IOException {
    com.bumptech.glide.CommonUtils.checkNotNullParameter(sink, "sink");
    if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);

    while (true) {
      long bytesRead;
      IOException errorExceptionToThrow = null;

      synchronized (stream) {
        stream.readTimeout.enter();
        try {
          // An error counts only while the stream is unfinished. A stream that finished before the
          // reset still drains to a normal -1.
          if (stream.errorCode != null && !finished) {
            errorExceptionToThrow = stream.errorException != null
                ? stream.errorException
                : new StreamResetException(stream.errorCode);
          }

          if (closed) {
            throw new IOException("stream closed");
          } else if (readBuffer.size() > 0) {
            // We have bytes to return to the reader. That always wins.
            bytesRead = readBuffer.read(sink, Math.min(byteCount, readBuffer.size()));
            stream.bytesRead += bytesRead;

            // Flow control: notify the peer that we're ready for more data. Only send a
            // WINDOW_UPDATE if the stream isn't in error.
            long unacknowledgedBytesRead = stream.bytesRead - stream.readAcked;
            // A WINDOW_UPDATE goes out once unacknowledged reads reach half our own initial
            // window. For a window of 65535 the threshold is 32767.
            if (errorExceptionToThrow == null
                && unacknowledgedBytesRead >= stream.connection.okHttpSettings.initialWindowSize() / 2) {
              stream.connection.windowUpdate(stream.id, unacknowledgedBytesRead);
              stream.readAcked = stream.bytesRead;
            }
          } else if (finished || errorExceptionToThrow != null) {
            bytesRead = -1;
          } else {
            // The stream is currently in-flight: wait for bytes to read or an error/finish.
            stream.waitForIo();
            continue;
          }
        } finally {
          // Runs on every exit, including continue and throw, so the timeout is always left. A
          // timed-out wait surfaces as SocketTimeoutException.
          stream.readTimeout.exitAndThrowIfTimedOut();
        }
      }

      if (bytesRead != -1) {
        return bytesRead;
      } else if (errorExceptionToThrow != null) {
        throw errorExceptionToThrow;
      } else {
        return -1;
      }
    }
  }

  @Override public Timeout timeout() {
    return stream.readTimeout;
  }

  @Override public void close() throws IOException {
    long bytesDiscarded;
    synchronized (stream) {
      closed = true;
      bytesDiscarded = readBuffer.size();
      readBuffer.clear();
      // Wakes any reader blocked in waitForIo; it then sees closed and throws.
      stream.notifyAll();
    }
    if (bytesDiscarded > 0) {
      // Discarded bytes are passed to the connection's flow control outside the stream lock.
      stream.connection.updateConnectionFlowControl(bytesDiscarded);
    }
    stream.cancelStreamIfNecessary();
  }
}
