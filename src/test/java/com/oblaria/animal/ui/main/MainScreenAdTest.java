/*
 * Drives the main screen under Robolectric to check two ad placements: an interstitial raised when
 * the tab at position 2 is selected, and a feed ad in the home page's ad container. Each test gets
 * its screen through mainScreen, which stores privacy consent and waits for the ad SDK to report
 * itself initialised before the activity is built. interstitialsOnSwitchTo counts the full-screen
 * ad activities that a tab switch starts and closes each one, so the next switch starts with no ad
 * open. withText is the view lookup the tests share for ad labels and close controls.
 */
package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdAutoRelease;
import ad.bootstrap.AdLoader;
import ad.bootstrap.AdSdkManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoActivity;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The main screen's ads from the ad SDK stand-in: the tab-switch interstitial and the home feed slot. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAdTest extends AppTestBase {

    /** The main screen of a user who agreed to the privacy policy, once the ad SDK is up. */
    private static ActivityController<MainActivity> mainScreen() throws InterruptedException {
        // Consent is stored first. The loop then idles up to 250 times until the SDK reports it is
        // initialised, and the assertion fails the test if it never does.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        for (int i = 0; i < 250 && !AdSdkManager.isInitialized(); i++) idle();
        assertTrue("the ad SDK starts", AdSdkManager.isInitialized());
        // setup() takes the activity through create, start and resume, and the extra idle lets
        // work posted during those callbacks run before the screen is returned.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return screen;
    }

    private static MainActivity main() throws InterruptedException {
        return mainScreen().get();
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly. It
     * returns null when nothing matches, so callers that click the result rely on the label being
     * there.
     */
    private static View withText(View view, String text) {
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects the tab and returns how many interstitials that showed (each in the ad SDK's own screen), closing them. */
    private static int interstitialsOnSwitchTo(MainActivity main, TabLayout tabs, int position) throws InterruptedException {
        tabs.selectTab(tabs.getTabAt(position));
        // Several idle passes let the selection and any work it posts finish before started
        // intents are read.
        for (int i = 0; i < 5; i++) idle();
        int shown = 0;
        // Drains the intents the main screen started. Intents for any other activity are skipped,
        // so only full-screen ad screens are counted.
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (!TTFullScreenVideoActivity.class.getName().equals(next.getComponent().getClassName())) continue;
            // Each ad intent is built into a real activity so that its layout can be checked for
            // the Ad label and closed through the control with that label. Clicking it must leave
            // the ad finishing.
            ActivityController<TTFullScreenVideoActivity> ad = Robolectric.buildActivity(TTFullScreenVideoActivity.class, next).setup();
            assertNotNull(withText(ad.get().getWindow().getDecorView(), "Ad"));
            withText(ad.get().getWindow().getDecorView(), "关闭").performClick();
            assertTrue(ad.get().isFinishing());
            // The ad activity is driven to destroyed so that it leaves no screen behind for the
            // next switch.
            ad.pause().stop().destroy();
            idle();
            shown++;
        }
        return shown;
    }

    @Test
    public void mineTabShowsAnInterstitialOnceUntilTheAppComesBackToTheFront() throws Exception {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Switching to position 2 shows one ad. The switch back to 0 drains whatever it starts,
        // and a second switch to 2 must then show none.
        assertEquals(1, interstitialsOnSwitchTo(main, tabs, 2));
        interstitialsOnSwitchTo(main, tabs, 0);
        assertEquals("not again at once", 0, interstitialsOnSwitchTo(main, tabs, 2));
        interstitialsOnSwitchTo(main, tabs, 0);

        // to the back and to the front again, as the process lifecycle tells it
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP followed by ON_RESUME on the process registry mimics the app going to the
        // background and returning. After that, the switch to position 2 must show an interstitial
        // again.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        idle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        idle();
        assertEquals(1, interstitialsOnSwitchTo(main, tabs, 2));
    }

    @Test
    public void homeFeedSlotShowsTheAdUntilItsCloseControlIsTapped() throws Exception {
        MainActivity main = main();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" followed by the item id, so f0
        // is the first page, and its ad container is the feed slot.
        ViewGroup slot = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.adContainer);
        View close = null;
        // Polls up to 100 idle passes until the close mark appears in the slot, which also serves
        // as the sign that the ad has rendered.
        for (int i = 0; i < 100 && (close = withText(slot, "×")) == null; i++) idle();
        assertNotNull("the slot shows the ad", close);
        assertNotNull(withText(slot, "Ad"));
        close.performClick();
        idle();
        // Closing must empty the container entirely, not just hide the ad.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void theHomeFeedAdIsReleasedWithTheScreen() throws Exception {
        ActivityController<MainActivity> screen = mainScreen();
        // The releaser kept for this activity, whose adCache holds the ads to be freed together
        // with the screen.
        AdAutoRelease releaser = AdLoader.getAutoRelease(screen.get());
        // Waits until the shown feed ad has been recorded in the cache.
        for (int i = 0; i < 100 && releaser.adCache.isEmpty(); i++) idle();
        assertEquals("the shown feed ad is kept for the screen", 1, releaser.adCache.size());
        // Destroying the screen must empty the cache and remove the activity from hostReleasers,
        // so no releaser stays mapped to a destroyed activity.
        screen.pause().stop().destroy();
        idle();
        assertTrue(releaser.adCache.isEmpty());
        assertFalse(AdLoader.hostReleasers.containsKey(screen.get()));
    }

    @Test
    public void anInterstitialAskedForWithoutItsLoadedBitShows() throws Exception {
        MainActivity main = main();
        // Asks for the interstitial with both trailing arguments null, and expects a full-screen
        // ad screen to start anyway.
        AdLoader.loadInterstitialAd(12, main, null, null);
        assertNotNull(started(main, TTFullScreenVideoActivity.class));
    }
}
