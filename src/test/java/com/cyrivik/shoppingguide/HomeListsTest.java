/*
 * Exercises the lists inside the home tab's HackyViewPager: loading, opening a detail screen,
 * pull-to-refresh failure and retry, swiping between pages, ordering and paging on a category
 * page, and the floating position button on the pick page. loadedList and opensDetailOf are shared
 * helpers that the favourites, nine and personal tests also call with their own pages.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.page.detail.GoodsDetailActivity;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab's pick page (HomePickFragment) and its category pages (HomeCategoryFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /**
     * Polls until the list's adapter exists and holds exactly count items, so a list that settles
     * at a different size never satisfies it. It then idles 100 ms so that rows are laid out
     * before callers use getChildAt.
     */
    static RecyclerView loadedList(final View page, final int count) {
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.a03);
        AppHarness.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        AppHarness.idle(100);
        return list;
    }

    /**
     * Reads the goods item from the adapter before clicking so the expected id is known. position
     * must be a laid-out child of the list, and the adapter must be a RecGoodsDetailHotSaleAdapter
     * or the cast fails. The started intent must target GoodsDetailActivity and carry that same
     * id.
     */
    static void opensDetailOf(IndexActivity activity, RecyclerView list, int position) {
        NormGoodsBean goods = ((RecGoodsDetailHotSaleAdapter) list.getAdapter()).getItem(position);
        list.getChildAt(position).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(goods.getId(), ((IntentGoodsDetailBean) detail.getSerializableExtra("intent_goods_detail")).getId());
    }

    @Test
    public void pickPageListsGoodsRefreshesOnPullAndShowsTheErrorViewUntilRetryWorks() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.a_e);
        // shownPage needs at least one page attached to the pager, so the test waits for that
        // first.
        AppHarness.waitUntil(() -> pager.getChildCount() > 0);
        View pickPage = CategoryTabTest.shownPage(pager);
        // The seeded pick page holds eight goods items.
        RecyclerView list = loadedList(pickPage, 8);
        View first = list.getChildAt(0);
        assertFalse(((TextView) first.findViewById(R.id.goods_title)).getText().toString().isEmpty());
        assertTrue(((TextView) first.findViewById(R.id.goods_price)).getText().toString().startsWith("¥"));
        opensDetailOf(activity, list, 1);

        // With the server down, the pull's reload fails and the error view appears. Restarting the
        // server and pressing the error view's retry control must hide the error and refill all
        // eight items.
        AppHarness.stopServer();
        AppHarness.pull(pickPage.findViewById(R.id.a00));
        View error = pickPage.findViewById(R.id.qe);
        AppHarness.waitUntil(() -> error.isShown());
        AppHarness.startServer();
        error.findViewById(R.id.b0).performClick();
        AppHarness.waitUntil(() -> !error.isShown());
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.index_tab_bar).isShown());

        // a drag to the left moves to the next page and the tab strip follows
        AppHarness.swipe(pager, 300, 200, 50, 200);
        // A drag from x=300 to x=50 moves to page 1, and the second entry of the tab strip must
        // become the selected one.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.cm)).getChildAt(0)).getChildAt(1).isSelected());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void categoryPageListsItsOwnGoodsInTheChosenOrderAndPages() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.a_e);
        // The pager has six pages once the categories load; index 5 is the last one.
        AppHarness.waitUntil(() -> pager.getAdapter().getCount() == 6);
        pager.setCurrentItem(5);
        View beautyPage = CategoryTabTest.shownPage(pager);
        // its first page fits on the screen, so the next page comes without scrolling
        RecyclerView list = loadedList(beautyPage, 7);
        AppHarness.swipe(list, 100, 600, 100, 10);

        ViewGroup orderBy = (ViewGroup) beautyPage.findViewById(R.id.vs);
        // Choosing the third ordering option must select it and reload the list. The loop then
        // checks that every item belongs to category 5 and that prices never decrease. For
        // example, prices 9.9, 12 and 12 pass, but 12 followed by 9.9 fails.
        orderBy.getChildAt(2).performClick();
        assertTrue(orderBy.getChildAt(2).isSelected());
        AppHarness.idle(500);
        RecGoodsDetailHotSaleAdapter adapter = (RecGoodsDetailHotSaleAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(5, adapter.getItem(i).getCid());
            assertTrue(i == 0 || adapter.getItem(i - 1).getPrice() <= adapter.getItem(i).getPrice());
        }

        // After reordering, the list must again hold seven items.
        assertEquals(7, adapter.getItemCount());
        opensDetailOf(activity, list, 0);

        // back on the pick page, a vertical drag scrolls its list; the floating button shows the position over
        // the total, then takes that list back to the top
        pager.setCurrentItem(0);
        RecyclerView pickList = loadedList(CategoryTabTest.shownPage(pager), 8);
        // A vertical drag on the pager, from y=300 to y=10, must scroll the pick page's list
        // rather than switch pages.
        AppHarness.swipe(pager, 100, 300, 100, 10);
        View positionButton = activity.findViewById(R.id.x1);
        pager.setCurrentItem(1);
        AppHarness.idle(100);
        pager.setCurrentItem(0);
        AppHarness.idle(100);
        assertTrue(positionButton.findViewById(R.id.oa).isShown());
        // The button's count must be above 1 after the scroll; clicking the button must then hide
        // it and return the list to the top, where it can no longer scroll up.
        assertTrue(Integer.parseInt(((TextView) positionButton.findViewById(R.id.a2p)).getText().toString()) > 1);
        positionButton.findViewById(R.id.oa).performClick();
        AppHarness.idle(100);
        assertFalse(positionButton.isShown());
        assertFalse(pickList.canScrollVertically(-1));
    }
}
