/*
 * Checks that the hot-start splash leads to an interstitial. The test agrees to privacy, waits for
 * the SDK to initialize and starts MainActivity. It then sets the last splash show time to 0 and
 * calls the splash manager's onStart, as a return to the front would. It builds the hot splash
 * from the intent that was started and expects TTFullScreenVideoActivity to start from it. It then
 * expects an adEvent report with eventType "2" and adPosition "3" after the mark.
 */
package com.ralterix.android.ad.core.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdSdkManager;
import android.content.Intent;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity;
import com.google.gson.JsonObject;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.tools.ReportStandIn;
import com.oblaria.animal.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the hot-start splash, the interstitial it asks for shows. */
@RunWith(RobolectricTestRunner.class)
public class HotSplashInterstitialTest extends AppTestBase {

    @Test
    public void hotSplashThenItsInterstitial() throws Exception {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        for (int i = 0; i < 50 && !AdSdkManager.isInitialized(); i++) idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A show time of 0 puts the last splash far in the past, so the interval has passed and
        // onStart opens the hot splash.
        AdLocalCache.INSTANCE.setSplashAdShowTime(0L);
        AdSdkManager.getSplashManager().onStart(ProcessLifecycleOwner.get());
        Intent hot = started(main, HotSplashAdLauncherActivity.class);
        HotSplashAdLauncherActivity splash = Robolectric.buildActivity(HotSplashAdLauncherActivity.class, hot).setup().get();

        // The mark is taken before the interstitial, so only reports made after it are read.
        int mark = ReportStandIn.mark();
        Intent ad = started(splash, TTFullScreenVideoActivity.class);
        assertNotNull("the interstitial opens its screen", ad);
        Robolectric.buildActivity(TTFullScreenVideoActivity.class, ad).setup();
        boolean shown = false;
        for (int i = 0; i < 20 && !shown; i++) {
            idle();
            for (JsonObject event : ReportStandIn.since(mark, "adEvent"))
                shown |= event.get("eventType").getAsString().equals("2") && event.get("adPosition").getAsString().equals("3");
        }
        assertTrue("the interstitial shows", shown);
    }
}
