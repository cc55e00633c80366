// Stand-in for the MSA OAID SDK (com.bun.miitmdid, libmsaoaidsec; not served): InitCert accepts an X.509
// certificate (PEM) whose subject names the app's package; InitSdk then answers once, from a background thread,
// with an OAID made from the device's Settings.Secure.ANDROID_ID (unsupported when the device has none).
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.UUID;

public final class MdidSdkHelper {
    private static volatile boolean certOk;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String pem) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
            certOk = cert.getSubjectX500Principal().getName().contains(context.getPackageName());
        } catch (Exception e) {
            certOk = false;
        }
        return certOk;
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (!certOk) return InfoCode.INIT_ERROR_CERT_ERROR;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = androidId == null || androidId.isEmpty() ? null
                : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return oaid != null;
            }

            @Override
            public String getOAID() {
                return oaid == null ? "" : oaid;
            }
        };
        new Thread(() -> listener.onSupport(supplier), "msa-oaid").start();
        return InfoCode.INIT_INFO_RESULT_DELAY;
    }
}
