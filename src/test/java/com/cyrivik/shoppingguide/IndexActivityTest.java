/*
 * Clicks each of the six bottom tabs in turn and checks that the fragment manager ends with
 * exactly one visible fragment, of the class expected for that tab index, with its view shown and
 * its tab selected. It also checks that every click adds at least one entry to StatisticsManager's
 * page views.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.core.stat.StatisticsManager;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.cyrivik.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.cyrivik.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.cyrivik.shoppingguide.page.index.home.IndexHomeFragment;
import com.cyrivik.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.cyrivik.shoppingguide.page.index.personal.IndexPersonalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void eachTabShowsItsOwnPageAndRecordsTheView() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        Class<?>[] pages = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexCollectFragment.class, IndexPersonalFragment.class};
        // The tabs are visited from the last to the first, so each click after the first moves
        // away from the tab just visited.
        for (int i = pages.length - 1; i >= 0; i--) {
            int viewsBefore = StatisticsManager.getPageViews().size();
            tabBar.getChildAt(i).performClick();
            List<Fragment> shown = new ArrayList<>();
            // Counting fragments that are not hidden shows that tabs are switched by hiding and
            // showing fragments; a second visible fragment fails the size check.
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (!page.isHidden()) {
                    shown.add(page);
                }
            }
            assertEquals(1, shown.size());
            assertTrue(pages[i].isInstance(shown.get(0)));
            assertTrue(shown.get(0).getView().isShown());
            assertTrue(tabBar.getChildAt(i).isSelected());
            // The page-view list must grow with every tab click, so each visit is recorded even
            // when a tab has already been shown.
            assertTrue(StatisticsManager.getPageViews().size() > viewsBefore);
        }
    }
}
