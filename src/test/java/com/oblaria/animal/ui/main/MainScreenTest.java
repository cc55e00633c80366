/*
 * Checks two behaviours of MainActivity under Robolectric: the consent dialog at startup, which
 * stops appearing once agreed, and the identify tab, which asks for camera and image permissions
 * before it opens IdentifyActivity and always leaves the first tab selected. The flags live in
 * AdLocalCache, so each test sets the ones it needs before building the activity. started drains
 * the intents that the screen has launched, so a test can look for a permission request or an
 * activity start among them.
 */
package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.ui.main.activity.IdentifyActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import ui.dialog.DimmedDialog;

/** The main screen's own rules: the startup consent popup and the identify tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    @Test
    public void consentPopupShowsUntilAgreed() throws Exception {
        AdLocalCache.INSTANCE.setVipDialogShowed(true); // the VIP offer, shown first on a first start, is VipOfferTest's
        // With the VIP flag already set, the latest dialog after startup is expected to be the
        // consent dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("consent is asked while it is missing", consent);
        // Agreeing must both store consent in AdLocalCache and dismiss the dialog.
        consent.findViewById(R.id.btn_agree_another).performClick();
        idle();
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree());
        assertFalse(consent.isShowing());

        // Clearing the recorded dialogs makes the null check see only what the second launch
        // shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull("not asked again once agreed", ShadowDialog.getLatestDialog());
    }

    /** What the screen started since last asked (a tab's interstitial opens the ad SDK's own screen too). */
    private static List<Intent> started(MainActivity main) {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a later call sees only
        // activities started after this one.
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) started.add(next);
        return started;
    }

    @Test
    public void identifyTabOpensIdentifyOnlyWithPermissionsAndKeepsThePage() throws Exception {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewPager);

        // Without permissions, the tab tap must show the rationale dialog and a permission
        // request, while both the tab and the pager stay on position 0.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        assertTrue("the rationale shows while permissions are asked",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DimmedDialog && d.isShowing()));
        // Robolectric records a runtime permission request as a started intent with this action.
        assertTrue(started(main).stream().anyMatch(i -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())));
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, pager.getCurrentItem());

        // Once both permissions are granted, the same tap must start IdentifyActivity instead, and
        // the selection still returns to tab 0, so the page the user was on is kept.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        assertTrue(started(main).stream().anyMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(IdentifyActivity.class.getName())));
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
