/*
 * Opens IdentifyActivity from the main screen's second tab with camera and image permissions
 * granted, then feeds it pictures the way the system picker answers. The pictures are one fetched
 * over HTTP into the cache, the same file through a Downloads document Uri, a file that does not
 * exist, and a generated JPEG too large to accept. The two pick methods click the album control,
 * take the GET_CONTENT intent it started, and return RESULT_OK with the chosen Uri. Outcomes are
 * checked in IdentifyResultActivity, the history screen, and IdentifyActivity's toasts and loading
 * view.
 */
package com.oblaria.animal.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.IdentifyBean;
import com.oblaria.animal.ui.main.MainActivity;
import com.oblaria.animal.ui.user.IdentifyHistoryActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Identifying an album picture: the result, the history with the same score, a Downloads pick, a missing file and one too large. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyScreenTest extends AppTestBase {
    private IdentifyActivity identify;

    @Before
    public void openIdentifyFromTheTab() throws Exception {
        // The permissions are granted first so that the tab opens identify directly instead of
        // asking for them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        identify = next(IdentifyActivity.class).get();
    }

    /** Picks the file in the album, as the picker answers the app. */
    private void pick(File file) throws InterruptedException {
        // Passes a file Uri built from the path.
        pick(Uri.fromFile(file));
    }

    private void pick(Uri picked) throws InterruptedException {
        identify.findViewById(R.id.tvAlbum).performClick();
        // The album click must start a GET_CONTENT picker. receiveResult hands RESULT_OK with the
        // picked Uri to the activity, and idle lets it act on that.
        Intent picker = Shadows.shadowOf(identify).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Shadows.shadowOf(identify).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    /** The album picture from the stand-in, saved in the cache. */
    private File albumPicture() throws Exception {
        // Fetches the album image from the local server into the cache directory. Files.write with
        // no options truncates and overwrites any earlier copy.
        File picture = new File(identify.getCacheDir(), "album.png");
        try (InputStream in = new URL("http://127.0.0.1:18080/images/album/1.png").openStream()) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        return picture;
    }

    @Test
    public void anAlbumPictureShowsTheCandidateAndTheHistoryKeepsItsScore() throws Exception {
        pick(albumPicture());
        IdentifyResultActivity result = next(IdentifyResultActivity.class).get();
        // By the time the result screen exists, the loading view must be hidden.
        assertFalse("the loading view goes with the result", identify.binding.llLoad.isShown());
        // The candidate is read from the extra that the result screen was started with, so the
        // name and score are checked against the data the screen shows.
        IdentifyBean candidate = (IdentifyBean) result.getIntent().getSerializableExtra("key_identify_result");
        assertEquals(candidate.getList().getName(), result.binding.tvName.getText().toString());
        String score = result.binding.tvScore.getText().toString();
        // The score is two digits, a point, two digits and a percent sign, as in 87.65%, and it
        // must equal the candidate's score followed by %.
        assertTrue(score, score.matches("\\d{2}\\.\\d{2}%"));
        assertEquals(candidate.getList().getScore() + "%", score);

        identify.findViewById(R.id.tvHistory).performClick();
        IdentifyHistoryActivity history = next(IdentifyHistoryActivity.class).get();
        RecyclerView rows = history.findViewById(R.id.rv);
        // The history fills asynchronously. Its first row must show exactly the same score text,
        // and tapping it reopens a result with the same name.
        waitFor("the history lists it", () -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvScore);
        assertEquals(score, row.getText().toString());
        tapRow(history, R.id.rv, 0);
        IdentifyResultActivity again = next(IdentifyResultActivity.class).get();
        assertEquals(result.binding.tvName.getText().toString(), again.binding.tvName.getText().toString());
    }

    @Test
    public void aPictureFromDownloadsByItsPathIsIdentified() throws Exception {
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        // DocumentsContract.isDocumentUri only accepts authorities of providers that answer
        // PROVIDER_INTERFACE, so this registration lets the Downloads Uri count as a document Uri.
        Shadows.shadowOf(identify.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        // The document id is "raw:" followed by the absolute path, and a result screen must
        // follow, so the app has to reach the file from that id.
        pick(DocumentsContract.buildDocumentUri(downloads, "raw:" + albumPicture().getAbsolutePath()));
        next(IdentifyResultActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureOverTheSizeLimitIsToldAndTheLoadingViewGoes() throws Exception {
        // noise, so that even re-encoded at quality 80 it stays over 3 MiB
        int side = 2600;
        // A 2600 by 2600 bitmap; the test's NATIVE graphics mode gives it real pixel storage and
        // real JPEG encoding.
        Bitmap noise = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the noise, and so the file size, the same on every run.
        Random random = new Random(1);
        int[] row = new int[side];
        for (int y = 0; y < side; y++) {
            // 0xFF000000 sets full alpha, and the random part fills the 24 colour bits.
            for (int x = 0; x < side; x++) row[x] = 0xFF000000 | random.nextInt(0x1000000);
            // Rows are written one at a time, so the buffer holds only side ints.
            noise.setPixels(row, 0, side, 0, y, side, 1);
        }
        File picture = new File(identify.getCacheDir(), "large.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            // Saved at quality 100, the largest output JPEG gives.
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        pick(picture);
        // For a picture that is too large, the size toast shows and the loading view is hidden
        // again.
        assertEquals("文件过大，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(identify.binding.llLoad.isShown());
    }

    @Test
    public void aMissingFileIsToldAndNothingIsIdentified() throws Exception {
        // The file is never written, so the Uri points at nothing. The missing-file toast must
        // show and the loading view must stay hidden.
        pick(new File(identify.getCacheDir(), "gone.png"));
        assertEquals("文件不存在，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse("no identification starts", identify.binding.llLoad.isShown());
    }
}
