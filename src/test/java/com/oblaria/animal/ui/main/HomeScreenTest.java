/*
 * Starts the main screen and waits until the home lists show the server's five animal categories,
 * four plant categories and three articles. It then checks some rows by position, taps a plant
 * category and checks the listing that starts.
 */
package com.oblaria.animal.ui.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.CateItemBean;
import com.oblaria.animal.api.model.EncycloListItemBean;
import com.oblaria.animal.ui.main.activity.ClassifyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page: the stand-in's categories and articles, and a category opening its listing. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {

    @Test
    public void showsCategoryGridsAndArticlesAndACategoryTapOpensItsListing() throws Exception {
        MainActivity main = startMain();
        waitFor("the home lists load", () -> shown(main, R.id.rvAnimal).size() == 5
                && shown(main, R.id.rvPlant).size() == 4 && shown(main, R.id.rvEncyclo).size() == 3);
        assertEquals("哺乳动物", ((CateItemBean) shown(main, R.id.rvAnimal).get(0)).getName());
        assertEquals("鱼类", ((CateItemBean) shown(main, R.id.rvAnimal).get(4)).getName());
        assertEquals("观赏花卉", ((CateItemBean) shown(main, R.id.rvPlant).get(1)).getName());
        assertEquals("为什么大熊猫爱吃竹子", ((EncycloListItemBean) shown(main, R.id.rvEncyclo).get(0)).getTitle());

        // Row 1 is the second plant category, the same one checked by name above, so the listing's
        // title must match it.
        tapRow(main, R.id.rvPlant, 1);
        ClassifyActivity classify = next(ClassifyActivity.class).get();
        assertEquals("观赏花卉", ((TextView) classify.findViewById(R.id.tvTitle)).getText().toString());
        // Id 7 is the category id that the server gives this row.
        assertEquals(7, classify.getIntent().getIntExtra("key_id", 0));
        // A key_is_animal of 2 marks a plant listing, because only 1 means animals.
        assertEquals(2, classify.getIntent().getIntExtra("key_is_animal", 0));
    }
}
