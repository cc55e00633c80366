/*
 * Receives an OAID from either of two listener interfaces. A non-empty value is cached in
 * AdLocalCache and logged with the time elapsed since startMillis. The waiting coroutine is
 * resumed with the value as given, even when it is null or empty.
 */
package ad.bootstrap;

import app.ui.AdLog;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class OaidCallback implements OaidListener, OnGetOaidListener {

    /**
     * Wall-clock start time in milliseconds. For example, a start at 1000 and a callback at 1250
     * logs a cost of 250.
     */
    public final long startMillis;

    public final kotlin.coroutines.Continuation continuation;

    public OaidCallback(long startMillis, kotlin.coroutines.Continuation continuation) {
        this.startMillis = startMillis;
        this.continuation = continuation;
    }

    @Override
    public void onOaidLoaded(String oaid) {
        if (oaid != null && oaid.length() != 0) {
            AdLocalCache.INSTANCE.setOaid(oaid);
            AdLog.info("CJAdSdk.Init", "load oaid success from SDK, value : " + oaid + ", cost " + (System.currentTimeMillis() - startMillis));
        }
        // Resumes on every call, including an empty result, so the coroutine never stays suspended
        // after a callback.
        continuation.resumeWith(oaid);
    }

    @Override
    public void onGetOaid(String oaid) {
        if (oaid != null && oaid.length() != 0) {
            AdLocalCache.INSTANCE.setOaid(oaid);
            AdLog.info("CJAdSdk.Init", "load oaid success from UM, value : " + oaid + ", cost " + (System.currentTimeMillis() - startMillis));
        }
        continuation.resumeWith(oaid);
    }
}
