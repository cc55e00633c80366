package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdSdkManager;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's ads from the ad SDK stand-in: the tab-switch interstitial and the home feed slot. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenAdTest extends AppTestBase {

    /** The main screen of a user who agreed to the privacy policy, once the ad SDK is up. */
    private static MainActivity main() throws InterruptedException {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        for (int i = 0; i < 250 && !AdSdkManager.isInitialized(); i++) idle();
        assertTrue("the ad SDK starts", AdSdkManager.isInitialized());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Selects the tab and returns how many interstitials that showed, closing them. */
    private static int interstitialsOnSwitchTo(TabLayout tabs, int position) throws InterruptedException {
        int before = interstitials().size();
        tabs.selectTab(tabs.getTabAt(position));
        for (int i = 0; i < 5; i++) idle();
        List<Dialog> shown = interstitials();
        for (Dialog ad : shown.subList(before, shown.size())) {
            assertTrue(ad.isShowing());
            withText(ad.getWindow().getDecorView(), "关闭").performClick();
            idle();
        }
        return shown.size() - before;
    }

    private static List<Dialog> interstitials() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> withText(d.getWindow().getDecorView(), "关闭") != null
                && withText(d.getWindow().getDecorView(), "Ad") != null).collect(Collectors.toList());
    }

    @Test
    public void mineTabShowsAnInterstitialOnceUntilTheAppComesBackToTheFront() throws Exception {
        TabLayout tabs = main().findViewById(R.id.tabLayout);
        assertEquals(1, interstitialsOnSwitchTo(tabs, 2));
        interstitialsOnSwitchTo(tabs, 0);
        assertEquals("not again at once", 0, interstitialsOnSwitchTo(tabs, 2));
        interstitialsOnSwitchTo(tabs, 0);

        // to the back and to the front again, as the process lifecycle tells it
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        idle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        idle();
        assertEquals(1, interstitialsOnSwitchTo(tabs, 2));
    }

    @Test
    public void homeFeedSlotShowsTheAdUntilItsCloseControlIsTapped() throws Exception {
        MainActivity main = main();
        ViewGroup slot = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.adContainer);
        View close = null;
        for (int i = 0; i < 100 && (close = withText(slot, "×")) == null; i++) idle();
        assertNotNull("the slot shows the ad", close);
        assertNotNull(withText(slot, "Ad"));
        close.performClick();
        idle();
        assertEquals(0, slot.getChildCount());
    }
}
