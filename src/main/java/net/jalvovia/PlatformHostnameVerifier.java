/*
 * Checks hostnames by asking HttpsURLConnection's default verifier on each call, so a later change
 * to that default also applies here.
 */
package net.jalvovia;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
                // Uses the platform's default hostname verification.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
}
