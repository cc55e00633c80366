package com.oblaria.animal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.ui.main.MainActivity;
import com.oblaria.animal.ui.user.AboutActivity;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The agreement and the policy open in the app's browser, each at its URL under its title, from every link. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTestBase {

    /** The browser the app started last shows the page of this setting under this title. */
    private static void assertPage(String urlSetting, String title) throws InterruptedException {
        SimpleBrowserActivity browser = next(SimpleBrowserActivity.class).get();
        String url = Shadows.shadowOf(browser.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GlobalContext.INSTANCE.get().getProperty(urlSetting)));
        assertEquals(title, browser.binding.topBar.getTitleView().getText().toString());
    }

    @Test
    public void mineTabRowsOpenTheAgreementAndThePolicy() throws Exception {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(2));
        idle();
        main.findViewById(R.id.tvUserUser).performClick();
        assertPage("serviceUrl", "用户协议");
        main.findViewById(R.id.tvUserPrivate).performClick();
        assertPage("policyUrl", "隐私政策");
    }

    @Test
    public void consentDialogLinksOpenTheAgreementAndThePolicy() throws Exception {
        AdLocalCache.INSTANCE.setVipDialogShowed(true); // a first start offers VIP before the consent
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.content_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertPage("serviceUrl", "服务协议");
        links[1].onClick(text);
        assertPage("policyUrl", "隐私协议");
    }

    @Test
    public void aboutRowsOpenTheAgreementAndThePolicy() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.rlService.performClick();
        assertPage("serviceUrl", "用户协议");
        about.binding.rlPrivacy.performClick();
        assertPage("policyUrl", "隐私政策");
    }
}
