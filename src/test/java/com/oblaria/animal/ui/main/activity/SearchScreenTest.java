/*
 * Opens search from the main screen. An empty keyword must show neither the history nor the
 * results, and a keyword must list its results and be saved as a history label. Confirming the
 * delete dialog must hide the history and empty the stored history. SearchHistoryStore is read
 * directly at the end to check what was persisted.
 */
package com.oblaria.animal.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.SearchItemBean;
import com.oblaria.animal.ui.main.MainActivity;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search: a keyword's results, its history and clearing it; an empty keyword does nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends AppTestBase {

    @Test
    public void searchesKeepsTheKeywordInTheHistoryAndClearsItOnConfirm() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tvSearch).performClick();
        SearchActivity search = next(SearchActivity.class).get();
        search.binding.tvSearch.performClick();
        idle();
        // After an empty search, neither the history panel nor the results list may be shown.
        assertFalse("an empty keyword is ignored", search.binding.llHistory.isShown() || search.binding.rcvView.isShown());

        search.binding.etKeyword.setText("熊猫");
        search.binding.tvSearch.performClick();
        waitFor("the results show", () -> search.binding.rcvView.isShown() && !shown(search, R.id.rcvView).isEmpty());
        // The results must be exactly these two names, in this order.
        assertEquals("[大熊猫, 小熊猫]", shown(search, R.id.rcvView).stream()
                .map(i -> ((SearchItemBean) i).getName()).collect(Collectors.toList()).toString());

        search.binding.etKeyword.setText("");
        // Clearing the keyword brings the history back with one label, which holds the searched
        // word.
        assertTrue(search.binding.llHistory.isShown());
        assertEquals(1, search.binding.flLabel.getChildCount());
        assertEquals("熊猫", ((TextView) search.binding.flLabel.getChildAt(0).findViewById(R.id.tvLabel)).getText().toString());

        search.binding.ivDel.performClick();
        // The delete icon opens a confirm dialog, and its confirm button performs the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
        assertFalse(search.binding.llHistory.isShown());
        // Once cleared, the store reads back as an empty string.
        assertEquals("", history.SearchHistoryStore.INSTANCE.read());
    }
}
