/*
 * Walks the encyclopedia list, opened from the main screen's more link, through a load-more, a
 * refresh and another load-more. It then stars and unstars the first article and checks each time
 * that the list and the favourites screen agree. While an article is open, the list is paused and
 * stopped, and it is restarted on return as back navigation would do, so its state is checked
 * after it comes back to the front. The favourites screen stays alive in the background between
 * its two checks.
 */
package com.oblaria.animal.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblaria.animal.AppTestBase;
import com.oblaria.animal.R;
import com.oblaria.animal.api.model.EncycloListItemBean;
import com.oblaria.animal.ui.main.MainActivity;
import com.oblaria.animal.ui.user.CollectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The encyclopedia: its pages, an article's favourite star, and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class EncycloScreenTest extends AppTestBase {

    /** Opens the first article of the list, the list going to the background as it does. */
    private static EncycloInfoActivity openFirst(ActivityController<EncycloActivity> list) throws Exception {
        // The list is paused and stopped, as it would be behind the new screen, before next builds
        // the article that the tap started.
        tapRow(list.get(), R.id.rvContent, 0);
        list.pause().stop();
        return next(EncycloInfoActivity.class).get();
    }

    /**
     * Clicks the back icon and checks that the article finishes, then brings to back to the front
     * with restart, start and resume.
     */
    private static void back(EncycloInfoActivity article, ActivityController<?> to) throws Exception {
        article.findViewById(R.id.ivBack).performClick();
        assertTrue(article.isFinishing());
        to.restart().start().resume();
        idle();
    }

    private static boolean firstCollected(EncycloActivity list) {
        // An is_collect of 1 marks a starred entry, and any other value counts as not starred.
        return ((EncycloListItemBean) shown(list, R.id.rvContent).get(0)).is_collect() == 1;
    }

    @Test
    public void afterALoadMoreTheStarOfAnArticleAgreesWithTheListAndTheFavourites() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tvMore).performClick();
        ActivityController<EncycloActivity> list = next(EncycloActivity.class);
        waitFor("page 1 shows", () -> shown(list.get(), R.id.rvContent).size() == 10);
        SmartRefreshLayout layout = list.get().binding.srvRefresh;
        assertTrue(layout.autoLoadMore()); // a pull-up
        // Page 2 brings the list to 12, and the state None shows that loading finished.
        waitFor("a load-more adds page 2", () -> shown(list.get(), R.id.rvContent).size() == 12 && layout.getState() == RefreshState.None);
        assertTrue(layout.autoRefresh()); // a pull-down
        // A refresh replaces the list with page 1's 10 entries rather than adding to it.
        waitFor("a refresh reloads page 1", () -> shown(list.get(), R.id.rvContent).size() == 10 && layout.getState() == RefreshState.None);
        assertTrue(layout.autoLoadMore());
        // The star is then checked on a list that has been refreshed and paged again.
        waitFor("page 2 again", () -> shown(list.get(), R.id.rvContent).size() == 12);

        EncycloInfoActivity article = openFirst(list);
        assertEquals("为什么大熊猫爱吃竹子", article.binding.tvTitle.getText().toString());
        assertFalse(article.binding.ivCollect.isSelected());
        article.binding.ivCollect.performClick();
        // The selected state arrives asynchronously, so the test waits for it before checking the
        // toast.
        waitFor("starred", () -> article.binding.ivCollect.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        back(article, list);
        waitFor("the list shows it starred on return", () -> firstCollected(list.get()));

        // A new favourites screen must list exactly the starred article, whose id is 1.
        ActivityController<CollectActivity> favourites = Robolectric.buildActivity(CollectActivity.class).setup();
        waitFor("the favourites list it", () -> shown(favourites.get(), R.id.rv).size() == 1);
        assertEquals(1, ((EncycloListItemBean) shown(favourites.get(), R.id.rv).get(0)).getId());
        // Left paused and stopped, the screen is restarted later to check that its list is current
        // on return.
        favourites.pause().stop();

        EncycloInfoActivity again = openFirst(list);
        assertTrue(again.binding.ivCollect.isSelected());
        again.binding.ivCollect.performClick();
        // Unstarring must clear the star, then the list's flag on return, then the favourites
        // entry once that screen resumes.
        waitFor("unstarred", () -> !again.binding.ivCollect.isSelected());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        back(again, list);
        waitFor("the list shows it unstarred on return", () -> !firstCollected(list.get()));
        favourites.restart().start().resume();
        waitFor("the favourites drop it", () -> shown(favourites.get(), R.id.rv).isEmpty());
    }
}
