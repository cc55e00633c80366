/*
 * Runs a first start from the package's launch intent through the splash launcher, agreeing to
 * consent there, then drives MainActivity's VIP offer dialog. Taking the offer must play a reward
 * video, dismiss the offer, show a toast, post FlowCompleteEvent and set the profile's isVip. The
 * test object is subscribed to the default EventBus only while the main screen runs, and the two
 * fields record what the launcher and the event did. A second start must show no dialog.
 */
package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.event.FlowCompleteEvent;
import com.oblaria.animal.ui.main.viewmodel.UserProfileViewModel;
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP offer on a first start: taken, it plays the reward video, makes the user VIP and ends the startup popups. */
@RunWith(RobolectricTestRunner.class)
public class VipOfferTest extends AppTestBase {
    /**
     * Set by start when a showing dialog appears while the launcher runs.
     */
    private boolean consentAsked;
    private boolean flowCompleted;

    /**
     * EventBus calls this on the posting thread, its default thread mode, while the test object is
     * registered.
     */
    @Subscribe
    public void onFlowComplete(FlowCompleteEvent event) {
        flowCompleted = true;
    }

    @Test
    public void firstStartOffersVipOnceAndTakingItPlaysTheRewardThenMakesTheUserVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // start returns the intent the launcher used to open the main screen, and that intent is
        // reused to build MainActivity.
        Intent next = start(launch);
        assertTrue("the launcher asks the consent", consentAsked);

        // Registering only now means that events posted during the launcher phase are not counted.
        EventBus.getDefault().register(this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Taking the offer starts the reward flow. The loop below idles until the offer closes, up
        // to 100 passes.
        offer.findViewById(R.id.btn_vip_take).performClick();
        boolean videoPlayed = false;
        for (int i = 0; i < 100 && offer.isShowing(); i++) {
            idle();
            ArrayList<View> close = new ArrayList<>();
            // findViewsWithText with this flag matches views whose text contains the label,
            // ignoring case. A match in the latest dialog's window is taken as the playing video,
            // and it is clicked to close it.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
            if (!close.isEmpty()) {
                videoPlayed = true;
                close.get(0).performClick();
            }
        }
        // Unregistering before the assertions keeps a failure from leaving a subscriber on the
        // shared default bus.
        EventBus.getDefault().unregister(this);
        assertTrue("the reward video plays", videoPlayed);
        assertFalse(offer.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the startup popups end", flowCompleted);
        UserProfileViewModel profile = (UserProfileViewModel) main.userProfileViewModel.getValue();
        // isVip may update after the popup closes, so up to 20 idle passes are allowed.
        for (int i = 0; i < 20 && !Boolean.TRUE.equals(profile.isVip.getValue()); i++) idle();
        assertEquals(Boolean.TRUE, profile.isVip.getValue());

        ShadowDialog.reset();
        // Consent and the offer are both already done, so this start runs the launcher again and
        // expects no dialog at all.
        Robolectric.buildActivity(MainActivity.class, start(launch)).setup();
        idle();
        assertNull("a second start shows neither dialog", ShadowDialog.getLatestDialog());
    }

    /** Runs the launcher until it starts the main screen, agreeing to the consent if it is asked. */
    private Intent start(Intent launch) throws Exception {
        SplashAdLauncherActivity splash = Robolectric.buildActivity(SplashAdLauncherActivity.class, launch).setup().get();
        Intent next = null;
        // Idles the splash screen up to 150 times. Each pass clicks the agree button of any
        // showing dialog and then checks whether the splash has started another activity,
        // returning null if none started within the cap.
        for (int i = 0; i < 150 && next == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                consentAsked = true;
                dialog.findViewById(R.id.btn_agree_another).performClick();
            }
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }
}
