package com.oblaria.animal.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.IdentifyBean;
import com.oblaria.animal.ui.main.MainActivity;
import com.oblaria.animal.ui.user.IdentifyHistoryActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Identifying an album picture: the result, the history with the same score, and a missing file. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyScreenTest extends AppTestBase {
    private IdentifyActivity identify;

    @Before
    public void openIdentifyFromTheTab() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        identify = next(IdentifyActivity.class).get();
    }

    /** Picks the file in the album, as the picker answers the app. */
    private void pick(File file) throws InterruptedException {
        identify.findViewById(R.id.tvAlbum).performClick();
        Intent picker = Shadows.shadowOf(identify).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Shadows.shadowOf(identify).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    @Test
    public void anAlbumPictureShowsTheCandidateAndTheHistoryKeepsItsScore() throws Exception {
        File picture = new File(identify.getCacheDir(), "album.png");
        try (InputStream in = new URL("http://127.0.0.1:18080/images/album/1.png").openStream()) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        pick(picture);
        IdentifyResultActivity result = next(IdentifyResultActivity.class).get();
        IdentifyBean candidate = (IdentifyBean) result.getIntent().getSerializableExtra("key_identify_result");
        assertEquals(candidate.getList().getName(), result.binding.tvName.getText().toString());
        String score = result.binding.tvScore.getText().toString();
        assertTrue(score, score.matches("\\d{2}\\.\\d{2}%"));
        assertEquals(candidate.getList().getScore() + "%", score);

        identify.findViewById(R.id.tvHistory).performClick();
        IdentifyHistoryActivity history = next(IdentifyHistoryActivity.class).get();
        RecyclerView rows = history.findViewById(R.id.rv);
        waitFor("the history lists it", () -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvScore);
        assertEquals(score, row.getText().toString());
    }

    @Test
    public void aMissingFileIsToldAndNothingIsIdentified() throws Exception {
        pick(new File(identify.getCacheDir(), "gone.png"));
        assertEquals("文件不存在，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse("no identification starts", identify.binding.llLoad.isShown());
    }
}
