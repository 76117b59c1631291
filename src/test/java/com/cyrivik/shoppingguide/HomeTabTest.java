/*
 * Tests the home tab's top bar and its push handling. The bar shows the server's hot word, opens
 * search and browse history, and has a panel that selects a pager page and closes on back. Push
 * intents must open a URL (type 6) or switch to the pick page and then open the URL (type 13),
 * including a push that arrives while the error view is showing. PickPresenter.pendingUrl is a
 * static field, so its value carries over between calls and between tests.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.aapush.bean.IntentDataBean;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.index.home.presenter.PickPresenter;
import com.cyrivik.shoppingguide.page.search.SearchActivity;
import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Waits until the pager's adapter reports six pages; the lambda dereferences getAdapter, so an
     * adapter that is still null throws inside the poll.
     */
    private static HackyViewPager loadedPager(IndexActivity activity) {
        final HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.a_e);
        AppHarness.waitUntil(() -> pager.getAdapter().getCount() == 6);
        return pager;
    }

    @Test
    public void homeShowsTabsAndHotWordAndThePanelPicksAPageAndClosesOnBack() throws Exception {
        IndexActivity activity = AppHarness.startApp();
        HackyViewPager pager = loadedPager(activity);
        final TextView searchHint = (TextView) activity.findViewById(R.id.a7a);
        // The search hint is filled from the server's hot word, so the test waits for that reply.
        AppHarness.waitUntil(() -> "Bluetooth Earphones".equals(searchHint.getText().toString()));

        View mask = activity.findViewById(R.id.n0);
        activity.findViewById(R.id.ub).performClick();
        assertTrue(mask.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.f7);
        // The panel's grid has one cell per pager page, six in all, and clicking cell 3 must
        // select pager page 3.
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager.getCurrentItem());
        // Idling 600 ms lets the panel finish closing before the mask is checked.
        AppHarness.idle(600);
        assertFalse(mask.isShown());

        activity.findViewById(R.id.ub).performClick();
        // With the panel open, back must be consumed (onKeyDown returns true) and only close the
        // panel; the activity must not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        AppHarness.idle(600);
        assertFalse(mask.isShown());

        activity.findViewById(R.id.u3).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the current hot word as its "keyword" extra.
        assertEquals("Bluetooth Earphones", search.getStringExtra("keyword"));
        activity.findViewById(R.id.u0).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no panel open, back must finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushOfType6OpensItsUrlAndType13LandsOnThePickPage() throws Exception {
        AppHarness.startServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        HackyViewPager pager = loadedPager(activity);
        pager.setCurrentItem(2);

        // A type 6 push must start an ACTION_VIEW intent whose data is exactly the pushed URL.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "https://m.shopguide.example/sale")));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://m.shopguide.example/sale", opened.getDataString());

        // A type 13 push must move the pager to page 0, open the URL, and leave pendingUrl empty
        // once it has been used.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "https://m.shopguide.example/pick")));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("https://m.shopguide.example/pick", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("", PickPresenter.pendingUrl);
    }

    @Test
    public void withTheServerDownTheErrorViewShowsAndReloadFillsTheTabs() throws Exception {
        // The server is stopped before setup so the very first load fails and the error view
        // shows.
        AppHarness.stopServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // The error view is looked up from the root view rather than under the pager.
        final View error = activity.findViewById(R.id.a_e).getRootView().findViewById(R.id.qe);
        AppHarness.waitUntil(() -> error.isShown());
        // A type 13 push arriving while the tabs failed to load is held back; it may only open
        // once a retry has filled the tabs.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, "https://m.shopguide.example/pick")));
        AppHarness.startServer();
        error.findViewById(R.id.b0).performClick();
        loadedPager(activity);
        assertFalse(error.isShown());
        AppHarness.waitUntil(() -> PickPresenter.pendingUrl.isEmpty());
        assertEquals("https://m.shopguide.example/pick", shadowOf(activity).getNextStartedActivity().getDataString());
        // After the retry the held URL must be opened exactly once, so no further start may follow
        // it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
