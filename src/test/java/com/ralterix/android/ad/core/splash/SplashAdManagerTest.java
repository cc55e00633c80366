/*
 * Checks the hot-start splash decision. MainActivity is started and its startup intents are
 * drained. With the last show time set to 0, onStart must start HotSplashAdLauncherActivity. With
 * the show time set to now, which is inside the interval, it must start nothing.
 */
package com.ralterix.android.ad.core.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ad.bootstrap.AdSdkManager;
import android.content.Intent;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The app coming back to the front opens the hot-start splash over the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest extends AppTestBase {

    /**
     * Idles first, then drains every started intent and returns the last one, or null if none.
     * Draining means the next call sees only intents started after this one.
     */
    private static Intent lastStarted(ShadowActivity activity) throws InterruptedException {
        idle();
        Intent last = null;
        for (Intent next; (next = activity.getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    @Test
    public void backToTheFrontOpensTheHotSplashUnlessOneShowedWithinTheInterval() throws Exception {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        SplashAdManager manager = AdSdkManager.getSplashManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This clears what MainActivity's own startup launched, so the next check sees only what
        // onStart starts.
        lastStarted(Shadows.shadowOf(main));

        AdLocalCache.INSTANCE.setSplashAdShowTime(0L);
        manager.onStart(ProcessLifecycleOwner.get());
        Intent started = lastStarted(Shadows.shadowOf(main));
        assertEquals(HotSplashAdLauncherActivity.class.getName(), started.getComponent().getClassName());

        // A show time of now is within the interval, so onStart must start nothing.
        AdLocalCache.INSTANCE.setSplashAdShowTime(System.currentTimeMillis());
        manager.onStart(ProcessLifecycleOwner.get());
        assertNull(lastStarted(Shadows.shadowOf(main)));
    }
}
