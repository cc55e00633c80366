package com.ralterix.android.ad.core;

import ad.bootstrap.OaidListener;
import android.content.Context;

import app.ui.AdLog;

import com.bun.miitmdid.core.InfoCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Gets the OAID from the MSA OAID SDK (libmsaoaidsec, loaded by App) with the app's certificate,
 * an asset named by pemPath. The listener hears once: the OAID, or null when there is none.
 */
public final class OaidHelper implements IIdentifierListener {
    private final OaidListener listener;

    public OaidHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context, String pemPath) {
        // The certificate goes in before InitSdk. A failed certificate is only logged, and init is
        // still tried.
        if (!MdidSdkHelper.InitCert(context, loadPem(context, pemPath))) {
            AdLog.error("CJAdSdk.Init", "oaid sdk cert init failed, " + pemPath);
        }
        int code = MdidSdkHelper.InitSdk(context, false, this);
        // The SDK answers later only with these two codes; otherwise it never calls back.
        if (code != InfoCode.INIT_INFO_RESULT_OK && code != InfoCode.INIT_INFO_RESULT_DELAY) {
            AdLog.error("CJAdSdk.Init", "oaid sdk init failed, code " + code);
            listener.onOaidLoaded(null);
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // A missing or unsupported supplier gives null, so the listener still gets exactly one
        // answer from this path.
        listener.onOaidLoaded(supplier != null && supplier.isSupported() ? supplier.getOAID() : null);
    }

    private static String loadPem(Context context, String pemPath) {
        try (InputStream in = context.getAssets().open(pemPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read() returns -1, which ends the stream. A read of 0 also ends the
            // loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An asset that cannot be read gives an empty string, and InitCert still runs with it.
            return "";
        }
    }
}
