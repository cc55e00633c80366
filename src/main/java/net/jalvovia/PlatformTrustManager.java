/*
 * Checks certificate chains against the platform's default trust store. The delegate is chosen
 * once per instance, when the field is initialized, and every client, server and issuer call goes
 * to it.
 */
package net.jalvovia;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Delegates certificate checks to the platform's default trust manager.
 */
public final class PlatformTrustManager implements X509TrustManager {

        /**
         * Set during construction, so any failure to find a delegate makes creating the instance
         * throw.
         */
        private final X509TrustManager platformTrustManager = createPlatformTrustManager();

        private static X509TrustManager createPlatformTrustManager() {
                try {
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // With a null KeyStore, the factory uses the system's default trust
                        // anchors.
                        factory.init((KeyStore) null);
                        // The first X509TrustManager found is used; if there is none, the loop
                        // ends and the exception below is thrown.
                        for (TrustManager manager : factory.getTrustManagers()) {
                                if (manager instanceof X509TrustManager) {
                                        return (X509TrustManager) manager;
                                }
                        }
                } catch (GeneralSecurityException e) {
                        // Algorithm or init failures are wrapped as unchecked, so construction
                        // fails instead of leaving the field null.
                        throw new IllegalStateException(e);
                }
                throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
                return platformTrustManager.getAcceptedIssuers();
        }
}
