/*
 * Wraps an HTTP connection to turn a failed reply into readable text and to disconnect it
 * afterwards. getErrorMessage checks the status code, then joins the URL, the code and the body
 * from readErrorStream. Call close once reading is finished, because it releases the connection.
 */
package app.media;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class ConnectionErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public ConnectionErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    public String getErrorMessage() {
        try {
            // Any 2xx status, 200 through 299, means success and yields null. If reading the code
            // throws, control falls through and a message is built anyway.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException e) {
            // We don't know why this failed.
        }
        try {
            // The status code is requested again here; if it throws now, the exception's own
            // message is returned instead.
            return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode()
                    + "\n" + readErrorStream(connection);
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }

    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        // A reply without an error body (a redirect, not-modified, or an error with no content)
        // reads as "".
        if (connection.getErrorStream() == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else {
                    // readLine strips line endings, so a '\n' is added back after each line; the
                    // text therefore ends with one.
                    result.append(line).append('\n');
                }
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {

            }
        }
        return result.toString();
    }

}
