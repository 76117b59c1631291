/*
 * Drives the third tab-bar tab under Robolectric. It waits for seven indicator entries and checks
 * that the current pager page is the selected "On now" one. Indicator clicks and pager moves must
 * then stay in step both ways. Page 4 must show x0. Page 1 must load goods with x0 hidden and
 * passes through the shared CategoryTabTest and HomeListsTest checks. Two swipes then push a9
 * above its parent's top and show oa, and clicking oa returns the list to its start.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RushBuyTabTest {

    @Test
    public void roundsShowWithTheCurrentOneSelectedAndEachRoundListsItsGoods() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(2).performClick();
        View ddqPage = CategoryTabTest.shownPage((ViewGroup) activity.findViewById(R.id.index_container));
        // the tab's own error view is its last child (each round page holds one too)
        CategoryTabTest.opensNetworkSettings(activity, ((ViewGroup) ddqPage).getChildAt(3));
        RecyclerView indicator = (RecyclerView) ddqPage.findViewById(R.id.wq);
        // The adapter check comes first because the indicator may have none yet, and the
        // seven-item count must hold before any child is read by index.
        AppHarness.waitUntil(() -> indicator.getAdapter() != null && indicator.getAdapter().getItemCount() == 7);
        // The getChildAt calls below read laid-out child views, so this pause lets layout catch
        // up. A child index stands for an adapter position only while the first entry sits at
        // child 0.
        AppHarness.idle(300);
        HackyViewPager pager = (HackyViewPager) ddqPage.findViewById(R.id.a_e);
        int current = pager.getCurrentItem();
        assertTrue(indicator.getChildAt(current).isSelected());
        assertEquals("On now", ((TextView) indicator.getChildAt(current).findViewById(R.id.round_status)).getText().toString());

        // 15:00 is the round without goods
        indicator.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        View emptyView = CategoryTabTest.shownPage(pager).findViewById(R.id.x0);
        AppHarness.waitUntil(() -> emptyView.isShown());

        pager.setCurrentItem(1);
        AppHarness.idle(100);
        assertTrue(indicator.getChildAt(1).isSelected());
        View roundPage = CategoryTabTest.shownPage(pager);
        RecyclerView list = (RecyclerView) roundPage.findViewById(R.id.a03);
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(!roundPage.findViewById(R.id.x0).isShown());
        CategoryTabTest.opensNetworkSettings(activity, roundPage);
        HomeListsTest.opensDetailOf(activity, list, 0);

        AppHarness.swipe(list, 100, 300, 100, 10);
        // a new touch counts from where it goes down
        AppHarness.swipe((View) list.getParent(), 0, 400, 0, 400);
        AppHarness.idle(100);
        assertTrue(ddqPage.findViewById(R.id.a9).getTop() < 0);
        View toTop = ddqPage.findViewById(R.id.oa);
        assertTrue(toTop.isShown());
        toTop.performClick();
        AppHarness.idle(100);
        // canScrollVertically(-1) returns false once the list cannot move further up, so it is
        // back at its first item.
        assertTrue(!ddqPage.findViewById(R.id.x1).isShown() && !list.canScrollVertically(-1));
    }
}
