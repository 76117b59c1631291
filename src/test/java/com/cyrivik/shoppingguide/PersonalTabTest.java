/*
 * Checks the personal tab's signed-out and signed-in states: where each row leads, the update
 * check and download progress, and the switch to the favourites tab. It ends by checking that,
 * after the API base is pointed at a new server, the tab shows the signed-out state again. The
 * next helper reduces a started intent to one comparable string.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.page.personal.setting.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    /**
     * An explicit intent yields its class name; any other yields the action, a space and the data,
     * for example "android.intent.action.VIEW" followed by " http...". If no activity was started,
     * getNextStartedActivity returns null and this throws.
     */
    private static String next(IndexActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void personalTabShowsTheUserOpensItsRowsAndChecksBothEditions() throws Exception {
        AppHarness.startServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ViewGroup tabBar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        // Child 5 is the personal tab; opening it while signed out starts the login screen at
        // once.
        tabBar.getChildAt(5).performClick();
        View page = CategoryTabTest.shownPage((ViewGroup) activity.findViewById(R.id.index_container));
        assertEquals(UserLoginActivity.class.getName(), next(activity));
        assertTrue(page.findViewById(R.id.a4y).isShown());
        assertTrue(!page.findViewById(R.id.r4).isShown());
        page.findViewById(R.id.a4y).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(activity));
        page.findViewById(R.id.hc).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(activity));
        // The one-second idle lets the page settle after the earlier clicks before the row checks
        // that follow.
        AppHarness.idle(1000);

        page.findViewById(R.id.u8).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(activity));
        page.findViewById(R.id.r9).performClick();
        assertEquals(UserSettingActivity.class.getName(), next(activity));
        page.findViewById(R.id.r1).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), next(activity));
        page.findViewById(R.id.r7).performClick();
        assertTrue(next(activity).startsWith(Intent.ACTION_VIEW + " http"));
        page.findViewById(R.id.r6).performClick();
        // The share row starts a chooser rather than a named activity, so the raw action is
        // checked here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        page.findViewById(R.id.r_).performClick();
        // The first update check must end with the up_to_date toast; the second must show the
        // download bar with "Downloading 2.0.0".
        AppHarness.waitUntil(() -> activity.getString(R.string.up_to_date).equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.ra).performClick();
        AppHarness.waitUntil(() -> page.findViewById(R.id.o3).isShown());
        assertEquals("Downloading 2.0.0", ((TextView) page.findViewById(R.id.a4w)).getText().toString());
        assertTrue(!page.findViewById(R.id.ut).isShown());

        FavoritesTabTest.logIn("alice", "alice123");
        // As in the favourites test, a lifecycle round trip is needed for the page to show the
        // signed-in state.
        controller.pause().stop().restart().start().resume();
        AppHarness.waitUntil(() -> page.findViewById(R.id.r4).isShown());
        assertTrue(!page.findViewById(R.id.a4y).isShown());
        assertTrue(((TextView) page.findViewById(R.id.a50)).getText().length() > 0);
        page.findViewById(R.id.hc).performClick();
        page.findViewById(R.id.u7).performClick();
        assertTrue(next(activity).startsWith(Intent.ACTION_VIEW + " http"));
        page.findViewById(R.id.r0).performClick();
        // That row must switch the bottom bar to tab 4, whose list then loads the five favourites
        // of this user.
        assertTrue(tabBar.getChildAt(4).isSelected());
        HomeListsTest.loadedList(CategoryTabTest.shownPage((ViewGroup) activity.findViewById(R.id.index_container)), 5);

        // A new ApiServer is started on a free port (0) and set as the API base; returning to the
        // tab must then show the signed-out state and send a click to the login screen.
        System.setProperty("shopguide.api.base", standin.ApiServer.start(0).getBaseUrl());
        tabBar.getChildAt(5).performClick();
        AppHarness.waitUntil(() -> page.findViewById(R.id.a4y).isShown());
        page.findViewById(R.id.a4y).performClick();
        assertEquals(UserLoginActivity.class.getName(), next(activity));
    }
}
