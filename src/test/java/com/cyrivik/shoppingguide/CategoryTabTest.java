/*
 * Robolectric tests of the category tab, which is the second entry of index_tab_bar. They check
 * that its vertical pager and tab list stay in step, and that a sub-class grid item opens
 * SearchActivity with its keyword. With the server unreachable, an error view must show, link to
 * network settings, and reload once the server is back.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.cyrivik.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTab;
import com.cyrivik.shoppingguide.page.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    /**
     * Runs the main looper for 50 ms so pending layout and scrolling are processed. It then
     * returns the visible child whose top-left corner equals the container's scroll offset,
     * meaning the one in view; it fails if none matches.
     */
    static View shownPage(ViewGroup pager) {
        AppHarness.idle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE && page.getLeft() == pager.getScrollX() && page.getTop() == pager.getScrollY()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    // the page's own "Check network settings"
    static void opensNetworkSettings(IndexActivity activity, View errorView) {
        errorView.findViewById(R.id.a4g).performClick();
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // checked only once.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tabsAndPagerStayInStepAndASubClassKeywordOpensTheSearch() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        final XVerticalViewPager pager = (XVerticalViewPager) activity.findViewById(R.id.a9m);
        // Pages arrive from the server asynchronously, so the test polls until the adapter holds
        // all five.
        AppHarness.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.a09)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        // a drag up moves the pager one page and the tabs follow; a short one springs back
        AppHarness.swipe(pager, 100, 350, 100, 50);
        AppHarness.swipe(pager, 100, 350, 100, 300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((VerticalTab) tabs.getChildAt(1)).isChecked());

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager directly must also move the check mark, which shows the link works in
        // both directions.
        pager.setCurrentItem(4);
        assertTrue(((VerticalTab) tabs.getChildAt(4)).isChecked());
        assertTrue(!((VerticalTab) tabs.getChildAt(2)).isChecked());

        View page = shownPage(pager);
        assertEquals("Beauty", ((TextView) page.findViewById(R.id.category_name)).getText().toString());
        GridView grid = (GridView) page.findViewById(R.id.category_sub_grid);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Compared in lower case, so the check does not depend on the capitalisation the server
        // sends.
        assertEquals("lipstick", search.getStringExtra("keyword").toLowerCase());
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndReloadFillsThePage() throws Exception {
        // Points ApiClient at a closed port. The activity is then built directly, because startApp
        // would start the server again.
        AppHarness.stopServer();
        IndexActivity activity = org.robolectric.Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        final View categoryPage = shownPage((ViewGroup) activity.findViewById(R.id.index_container));
        // Waits until the load failure makes qe visible before the settings link inside it is
        // tested.
        AppHarness.waitUntil(() -> categoryPage.findViewById(R.id.qe).getVisibility() == View.VISIBLE);
        opensNetworkSettings(activity, categoryPage);

        // Points ApiClient at a live server again before b0 triggers the reload, which must fill
        // all five pages and make nj visible.
        AppHarness.startServer();
        categoryPage.findViewById(R.id.b0).performClick();
        final XVerticalViewPager pager = (XVerticalViewPager) categoryPage.findViewById(R.id.a9m);
        AppHarness.waitUntil(() -> pager.getAdapter().getCount() == 5);
        assertEquals(View.VISIBLE, categoryPage.findViewById(R.id.nj).getVisibility());
    }
}
