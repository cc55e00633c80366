/*
 * Opens a category listing through ClassifyActivity's companion launcher and follows it. The steps
 * are the first sub-category tab's first page and a load-more, a switch to the second tab with its
 * own entries and page counter, and an entry's detail screen. waitFor, shown, next and tapRow are
 * inherited helpers that idle until a condition holds, read a list's data, build the next started
 * activity and tap a row.
 */
package com.oblaria.animal.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.CateItemBean;
import com.oblaria.animal.api.model.FloraAndFaunaListItemBean;
import com.oblaria.animal.ui.main.adapter.FloraAndFaunaAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category listing: its sub-category tabs, their pages of entries, and an entry's details. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyScreenTest extends AppTestBase {

    private static String text(Activity screen, int view) {
        // Casts the view to TextView, so it is only for ids of text views.
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void tabsListTheirEntriesPageByPageAndAnEntryShowsItsFields() throws Exception {
        // The launcher starts ClassifyActivity from the application context, and next builds the
        // activity it started.
        ClassifyActivity.Companion.openClassify(RuntimeEnvironment.getApplication(), 1, "哺乳动物", 1);
        ClassifyActivity classify = next(ClassifyActivity.class).get();
        FloraAndFaunaAdapter entries = classify.floraAndFaunaAdapter;
        // The first tab's page 1 holds 10 entries, and the title row lists 3 sub-categories.
        waitFor("the first tab's first page shows", () -> entries.getSourceData().size() == 10);
        assertEquals("食肉目", ((CateItemBean) shown(classify, R.id.rvTitle).get(0)).getName());
        assertEquals(3, shown(classify, R.id.rvTitle).size());
        assertEquals("大熊猫", ((FloraAndFaunaListItemBean) entries.getSourceData().get(0)).getName());

        SmartRefreshLayout layout = classify.binding.srvRefresh;
        assertTrue(layout.autoLoadMore()); // a pull-up
        // Page 2 adds one entry, for 11 in all, and the state going back to None shows that the
        // load finished.
        waitFor("a load-more adds page 2", () -> entries.getSourceData().size() == 11 && layout.getState() == RefreshState.None);
        assertEquals("貉", ((FloraAndFaunaListItemBean) entries.getSourceData().get(10)).getName());

        tapRow(classify, R.id.rvTitle, 1);
        // Switching tabs replaces the list rather than appending to it, leaving the second tab's 2
        // entries.
        waitFor("the second tab lists its own entries", () -> entries.getSourceData().size() == 2);
        assertEquals("川金丝猴", ((FloraAndFaunaListItemBean) entries.getSourceData().get(0)).getName());
        assertTrue("a second pull-up in the screen loads", layout.autoLoadMore());
        // getPage must read 2 for the new tab, which shows that the counter restarted with the tab
        // switch instead of going on from the first tab's count.
        waitFor("it asks for the new tab's page 2", () -> classify.getPage() == 2 && layout.getState() == RefreshState.None);
        // An empty page 2 leaves the two entries unchanged.
        assertEquals("an empty page leaves the list", 2, entries.getSourceData().size());

        // Tapping the first row opens the detail screen, and waitFor covers its asynchronous load
        // of the fields.
        tapRow(classify, R.id.rvContent, 0);
        FloraAndFaunaInfoActivity info = next(FloraAndFaunaInfoActivity.class).get();
        waitFor("the animal's fields show", () -> text(info, R.id.tvName).equals("中文名:川金丝猴"));
        assertEquals("川金丝猴", text(info, R.id.tvTitle));
        assertEquals("科属:猴科 仰鼻猴属", text(info, R.id.tvGenus));
        assertEquals("别名:金丝猴、仰鼻猴", text(info, R.id.tvAlias));
    }
}
