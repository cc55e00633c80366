/*
 * Starts MainActivity through startMain, switches to the third tab and idles before each test. The
 * tests then click that tab's rows and check what follows: which activity each row starts, how the
 * feedback screen's counter and submit button follow the text, and what the customer-service row
 * writes through the content resolver once its dialog is confirmed.
 */
package com.oblaria.animal.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's rows, the feedback screen's counter and submit, and the customer-service QR code's save. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void openMineTab() throws Exception {
        main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Index 2 is the third tab. The idle() after it runs pending main-looper work, so the
        // tab's rows can be found from main.
        tabs.selectTab(tabs.getTabAt(2));
        idle();
    }

    @Test
    public void rowsStartTheHistoryTheFavouritesAndTheFeedback() throws Exception {
        main.findViewById(R.id.tvUserHistory).performClick();
        // Each click is checked right after it is made, so every row is matched to the activity it
        // starts.
        next(IdentifyHistoryActivity.class);
        main.findViewById(R.id.tvUserCollect).performClick();
        next(CollectActivity.class);
        main.findViewById(R.id.tvUserFeedback).performClick();
        next(FeedbackActivity.class);
    }

    @Test
    public void feedbackCountsTheTextAndSubmitsOnlyWithSome() throws Exception {
        main.findViewById(R.id.tvUserFeedback).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class).get();
        TextView content = feedback.findViewById(R.id.etContent);
        TextView count = feedback.findViewById(R.id.tvCount);
        // With no text, submit starts disabled.
        assertFalse(feedback.findViewById(R.id.btnSubmit).isEnabled());

        content.setText("识别很准");
        // The counter shows the text's length over 120: four characters give "4/120".
        assertEquals("4/120", count.getText().toString());
        assertTrue(feedback.findViewById(R.id.btnSubmit).isEnabled());
        // Clearing the text turns the counter back to "0/120" and disables submit again. The
        // button therefore follows the current text and does not stay enabled once set.
        content.setText("");
        assertEquals("0/120", count.getText().toString());
        assertFalse(feedback.findViewById(R.id.btnSubmit).isEnabled());
        content.setText("好");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // One character is enough: submitting it finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void serviceRowSavesTheQrCodeToPicturesOnConfirm() throws Exception {
        main.findViewById(R.id.tvUserKefu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Idling after the confirm lets the save run before the inserts are read.
        idle();

        ShadowContentResolver.InsertStatement insert =
                Shadows.shadowOf(main.getContentResolver()).getInsertStatements().get(0);
        ContentValues values = insert.getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        // The image lands in the external images collection as a JPEG under Pictures, and a toast
        // reports the save.
        assertEquals("Pictures", values.getAsString("relative_path"));
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
    }
}
