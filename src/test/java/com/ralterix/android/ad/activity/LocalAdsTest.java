/*
 * Runs the maker's own ads in black mode. Before each test, it posts isBlack "1" to the
 * blackReport path through ReportStandIn, agrees to privacy, and idles until the config reports
 * black, the SDK is initialized and a reward frequency is set. After each test, it posts "0". One
 * test switches tabs until an insert page starts, shows it, and clicks its picture through to
 * AdWebViewActivity. The other asks for a reward video, answers the countdown's question, pauses
 * and resumes, and expects the reward once the countdown has run out.
 */
package com.ralterix.android.ad.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ad.bootstrap.AdLoader;
import ad.bootstrap.AdSdkManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.tools.ReportStandIn;
import com.oblaria.animal.ui.main.MainActivity;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Black mode, set from the report stand-in as the code asks for it: the maker's own insert page and reward video. */
@RunWith(RobolectricTestRunner.class)
public class LocalAdsTest extends AppTestBase {

    @Before
    public void blackMode() throws Exception {
        ReportStandIn.post("blackReport", "isBlack", "1");
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        // The wait is capped at 50 idles, so a state that never arrives fails the test later
        // instead of hanging. It ends early once all three conditions hold.
        for (int i = 0; i < 50 && !(AdConfigCache.INSTANCE.isBlack() && AdSdkManager.isInitialized()
                && AdLoopPlayCache.INSTANCE.getRewardEvery() > 0); i++) idle();
    }

    @After
    public void normalMode() throws Exception {
        // Posting "0" keeps this test's black mode from staying on for tests that run after it.
        ReportStandIn.post("blackReport", "isBlack", "0");
    }

    @Test
    public void tabSwitchShowsTheLocalInsertPageWithItsPictureWhoseClickOpensTheAdPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        Intent insert = null;
        // Up to four switches are made, alternating between tab 2 (even i) and tab 0 (odd i). For
        // example, i=0 selects 2 and i=1 selects 0, so each switch is a real change of tab. The
        // loop stops at the first LocalInsertAdActivity it starts.
        for (int i = 0; i < 4 && insert == null; i++) {
            tabs.selectTab(tabs.getTabAt(i % 2 == 0 ? 2 : 0));
            insert = started(main, LocalInsertAdActivity.class);
        }
        // The page is built from the captured intent, so it gets the extras the app sent.
        LocalInsertAdActivity page = Robolectric.buildActivity(LocalInsertAdActivity.class, insert).setup().get();
        // The picture arrives after the page is set up, so the test idles up to 50 times for it.
        for (int i = 0; i < 50 && page.topImageView.getDrawable() == null; i++) idle();
        assertNotNull("the picture shows", page.topImageView.getDrawable());

        page.topImageView.performClick();
        assertNotNull("the click opens the ad page", started(page, AdWebViewActivity.class));
    }

    @Test
    public void localRewardIsGrantedAfterAPauseAndContinueWatching() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] granted = {false};
        Intent video = null;
        // Up to two requests are made. granted is reset before each, so only the request whose
        // video actually starts counts.
        for (int i = 0; i < 2 && video == null; i++) {
            granted[0] = false;
            AdLoader.loadRewardAd(main, () -> {
                granted[0] = true;
                return Unit.INSTANCE;
            }, code -> Unit.INSTANCE);
            video = started(main, LocalRewardActivity.class);
        }
        ActivityController<LocalRewardActivity> controller = Robolectric.buildActivity(LocalRewardActivity.class, video).setup();
        LocalRewardActivity reward = controller.get();
        for (int i = 0; i < 10; i++) idle();
        // A click before the countdown ends brings up a question dialog. Its positive button is
        // the choice to keep watching.
        reward.countdownView.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 10; i++) idle();
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pausing and resuming after continuing checks that the countdown still runs out.
        controller.pause();
        for (int i = 0; i < 10; i++) idle();
        controller.resume();
        // Up to 60 idles are allowed for getRewarded to turn true.
        for (int i = 0; i < 60 && !reward.getRewarded(); i++) idle();
        assertTrue("the countdown ran out", reward.getRewarded());

        reward.countdownView.performClick();
        // The reward callback given to loadRewardAd has run by the time this click returns.
        assertTrue("the reward is granted", granted[0]);
    }
}
