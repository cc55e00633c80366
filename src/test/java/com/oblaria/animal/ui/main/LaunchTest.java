/*
 * Follows the app's real start from the launcher intent. The first test agrees to the consent
 * dialog, watches the ad SDK's splash manager reach ShownState, takes the MainActivity the splash
 * starts and checks the mine tab's fragment. The second test resets the SDK's init state, taps the
 * exit button of the consent dialog, and checks that the launcher finishes without starting
 * anything while the SDK stays blocked and uninitialised.
 */
package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdSdkManager;
import ad.bootstrap.BlockedByPrivacyState;
import ad.bootstrap.IdleState;
import ad.splash.ShownState;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.ui.user.UserFragment;
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** From the launcher to the main screen: consent, the splash ad, then the tabs; or out, without consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherShowsTheSplashAdThenTheMainScreenWhoseMineTabShowsUserFragment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAdLauncherActivity.class.getName(), launch.getComponent().getClassName());
        SplashAdLauncherActivity splash = Robolectric.buildActivity(SplashAdLauncherActivity.class, launch).setup().get();

        boolean consentAsked = false;
        boolean adShown = false;
        Intent next = null;
        // Runs up to 150 rounds; each round taps agree if a dialog is showing, samples the splash
        // state, and stops once the splash starts an activity.
        for (int i = 0; i < 150 && next == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                consentAsked = true;
                dialog.findViewById(R.id.btn_agree_another).performClick();
            }
            // The state is sampled once per round and or-ed in, so a splash seen in any round
            // stays counted even after the state moves on.
            adShown |= AdSdkManager.getSplashManager().stateFlow.getValue() == ShownState.INSTANCE;
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("consent is asked on a first start", consentAsked);
        assertTrue("the splash ad shows", adShown);
        assertNotNull("the splash goes on when the ad closes", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish as it hands over to the main screen.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        tabs.selectTab(tabs.getTabAt(2));
        idle();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Selecting tab 2 leaves the pager on page 1, so tab and page positions differ.
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is its position, so "f1" is page 1's fragment.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(shown instanceof UserFragment);
        assertTrue(shown.isResumed());
    }

    @Test
    public void disagreeAndExitClosesTheLauncherWithoutTheMainScreenAndTheAdSdkStaysBlocked() throws Exception {
        // the SDK's state outlives a test in this JVM; in a new process it starts idle
        AdSdkManager.initState.setValue(IdleState.INSTANCE);
        SplashAdLauncherActivity splash = Robolectric.buildActivity(SplashAdLauncherActivity.class).setup().get();
        Dialog consent = null;
        // Polls until any dialog exists, for up to 150 idles; the first one found is taken as the
        // consent dialog.
        for (int i = 0; i < 150 && consent == null; i++) {
            idle();
            consent = ShadowDialog.getLatestDialog();
        }
        assertNotNull("consent is asked on a first start", consent);
        TextView exit = consent.findViewById(R.id.btn_action_root);
        assertEquals("不同意并退出", exit.getText().toString());
        exit.performClick();
        // Ten idles give the exit click time to dismiss the dialog, finish the launcher and update
        // the SDK state.
        for (int i = 0; i < 10; i++) idle();
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        // Declining moves the init state from the seeded IdleState to BlockedByPrivacyState.
        assertEquals(BlockedByPrivacyState.INSTANCE, AdSdkManager.initState.getValue());
        assertFalse(AdSdkManager.isInitialized());
    }
}
