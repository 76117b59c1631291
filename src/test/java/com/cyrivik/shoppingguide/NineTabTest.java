/*
 * Walks the 9.9 tab end to end: its entry row and six goods pages, goods priced at or under 9.9,
 * and its own floating position button. It also covers entry clicks and pushes that jump to a page
 * or open a URL, and a failed pull that shows the error inside the goods page currently shown.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.aapush.bean.IntentDataBean;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NineTabTest {

    @Test
    public void nineTabShowsEntriesTabsAndGoodsAndEntriesAndPushesJump() throws Exception {
        AppHarness.startServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(3).performClick();
        View ninePage = CategoryTabTest.shownPage((ViewGroup) activity.findViewById(R.id.index_container));
        RecyclerView navigation = (RecyclerView) ninePage.findViewById(R.id.wt);
        HackyViewPager pager = (HackyViewPager) ninePage.findViewById(R.id.a_e);
        // The entry row and the pager are filled by separate replies, so the test waits for both
        // adapters.
        AppHarness.waitUntil(() -> navigation.getAdapter() != null && pager.getAdapter() != null);
        assertEquals(5, navigation.getAdapter().getItemCount());
        assertEquals(6, pager.getAdapter().getCount());
        RecyclerView allGoods = HomeListsTest.loadedList(CategoryTabTest.shownPage(pager), 6);
        for (int i = 0; i < 6; i++) {
            // All six goods on the first page must cost at most 9.9; a price such as 10.0 would
            // fail this check.
            assertEquals(true, ((com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter) allGoods.getAdapter()).getItem(i).getPrice() <= 9.9);
        }

        // a scrolled goods list drives the 9.9 tab's own floating button
        AppHarness.swipe(allGoods, 100, 300, 100, 10);
        View positionButton = ninePage.findViewById(R.id.x1);
        // Dragging the goods list up must make this tab's position button appear; the drag back
        // down restores the list before the entry click.
        AppHarness.waitUntil(() -> positionButton.isShown());
        AppHarness.swipe(allGoods, 100, 10, 100, 300);

        AppHarness.idle(100);
        // In the seeded data, entry 3 leads to pager page 5.
        navigation.getChildAt(3).performClick();
        assertEquals(5, pager.getCurrentItem());

        // A type 3 push carries a category id, and "902" must select page 2, which lists two
        // goods.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", new IntentDataBean(3, "902")));
        assertEquals(2, pager.getCurrentItem());
        HomeListsTest.loadedList(CategoryTabTest.shownPage(pager), 2);
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", new IntentDataBean(6, "https://m.shopguide.example/nine")));
        assertEquals("https://m.shopguide.example/nine", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        // a pull reloads the goods page shown too
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) ninePage.findViewById(R.id.a00);
        // The server is stopped before pulling on the outer swipe layout, so the reload fails and
        // the error view appears inside the goods page now shown.
        AppHarness.stopServer();
        AppHarness.pull(swipe);
        View goodsError = CategoryTabTest.shownPage(pager).findViewById(R.id.qe);
        AppHarness.waitUntil(() -> goodsError.isShown());
    }
}
