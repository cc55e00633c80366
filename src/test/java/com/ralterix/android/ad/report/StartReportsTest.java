/*
 * Checks what a start posts to ReportStandIn. Each test takes a mark, drives a start and reads
 * only the reports on a path since that mark. The tests cover four cases: a cold splash reporting
 * one show, the first start reporting cpm, active and blackReport with the cached oaid, a second
 * start skipping active, and channel 004 sending deviceInfo. The last test checks that a report's
 * form values arrive unchanged.
 */
package com.ralterix.android.ad.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdSdkManager;
import ad.bootstrap.IdleState;
import ad.report.ReportRepositoryProvider;
import ad.splash.CsjSplashAdHolder;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import com.google.gson.JsonObject;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.tools.ReportStandIn;
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import service.ReportService;
import util.AppStatics;

/** What a start reports to the report stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartReportsTest extends AppTestBase {

    @Test
    public void coldStartReportsOneSplashShowAtTheColdPosition() throws Exception {
        int mark = ReportStandIn.mark();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashAdLauncherActivity splash = Robolectric.buildActivity(SplashAdLauncherActivity.class, launch).setup().get();
        // Up to 150 idles are allowed until the splash starts its next activity. Each round clicks
        // btn_agree_another on any dialog that is showing, so a dialog does not hold the start.
        for (int i = 0; i < 150 && Shadows.shadowOf(splash).getNextStartedActivity() == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.btn_agree_another).performClick();
        }
        // The reqId of the splash ad the view model holds ties show events to this exact ad, not
        // to other ads reported since the mark.
        String requestId = ((CsjSplashAdHolder) splash.getViewModel().getSplashAd().getValue()).reqId;
        List<JsonObject> shows = new ArrayList<>();
        // The loop stops at the first round that finds a match. The count of 1 therefore covers
        // the reports made by then.
        for (int i = 0; i < 20 && shows.isEmpty(); i++) {
            idle();
            for (JsonObject event : ReportStandIn.since(mark, "adEvent"))
                if (event.get("eventType").getAsString().equals("2") && event.get("requestId").getAsString().equals(requestId))
                    shows.add(event);
        }
        assertEquals(1, shows.size());
        // A cold-start show is expected at adPosition "1".
        assertEquals("1", shows.get(0).get("adPosition").getAsString());
    }

    @Test
    public void firstStartReportsStartupActivationAndBlackListSyncWithTheOaidSecondStartNoActivation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c60");
        int mark = ReportStandIn.mark();
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // The wait ends once blackReport has posted, up to 50 idles.
        for (int i = 0; i < 50 && ReportStandIn.since(mark, "blackReport").isEmpty(); i++) idle();
        String oaid = AdLocalCache.INSTANCE.getOaid();
        assertTrue(oaid.length() > 0);
        // Each of cpm, active and blackReport must post exactly once and carry the oaid the cache
        // holds.
        for (String path : new String[] {"cpm", "active", "blackReport"}) {
            assertEquals(path, 1, ReportStandIn.since(mark, path).size());
            assertEquals(path, oaid, ReportStandIn.since(mark, path).get(0).get("oaid").getAsString());
        }

        mark = ReportStandIn.mark();
        // Stopping Koin's global context lets the re-run onCreate set it up again, since startKoin
        // throws while one is already started.
        GlobalContext.INSTANCE.stopKoin();
        app.onCreate();
        for (int i = 0; i < 50 && ReportStandIn.since(mark, "blackReport").isEmpty(); i++) idle();
        assertEquals(1, ReportStandIn.since(mark, "cpm").size());
        // The second start reports cpm again but no activation.
        assertEquals(0, ReportStandIn.since(mark, "active").size());
    }

    @Test
    public void channel004ReportsTheDeviceWithTheOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a1b9e8d7c60");
        // the SDK's state and the channel outlive a test in this JVM; in a new process they start unset
        AdSdkManager.initialized = false;
        AdSdkManager.initState.setValue(IdleState.INSTANCE);
        // Channel "004" is set for this test only, and the finally block puts it back to null even
        // if an assertion fails.
        AppStatics.channelCache = "004";
        try {
            int mark = ReportStandIn.mark();
            AdLocalCache.INSTANCE.setPrivacyAgree(true);
            // Up to 100 idles are allowed for deviceInfo to post.
            for (int i = 0; i < 100 && ReportStandIn.since(mark, "deviceInfo").isEmpty(); i++) idle();
            List<JsonObject> devices = ReportStandIn.since(mark, "deviceInfo");
            assertEquals(1, devices.size());
            assertEquals(AdLocalCache.INSTANCE.getOaid(), devices.get(0).get("oaid").getAsString());
            assertEquals("004", devices.get(0).get("channel").getAsString());
        } finally {
            AppStatics.channelCache = null;
        }
    }

    @Test
    public void aReportCarriesItsFormValuesAsWritten() throws Exception {
        int mark = ReportStandIn.mark();
        ReportService service = ReportRepositoryProvider.INSTANCE.provide().getService();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> service.reportEvent(Map.of("eventType", "启动 a+b&c=1%"), done));
        assertEquals("启动 a+b&c=1%", ReportStandIn.since(mark, "event").get(0).get("eventType").getAsString());
    }
}
