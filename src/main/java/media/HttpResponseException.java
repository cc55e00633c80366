/*
 * IOException whose message describes an HTTP or RTMP failure built from a code.
 */
package media;

import java.io.IOException;

public final class HttpResponseException extends IOException {
    public HttpResponseException(int errorCode, int errorSubject) {
        // errorSubject 1 gives the RTMP message; any other value, such as (404, 0), gives "Http
        // request failed, status code: 404".
        super(errorSubject != 1 ? "Http request failed, status code: " + errorCode : androidx.activity.StringConcat.concat("RTMP error: ", errorCode));
    }

    public HttpResponseException(String message) {
        super(message);
    }

    public HttpResponseException(String message, int errorCode, IOException cause) {
        super(message + ", status code: " + errorCode, cause);
    }
}
