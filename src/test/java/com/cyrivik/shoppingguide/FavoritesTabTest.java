/*
 * Drives the favourites tab of the index screen under Robolectric against the server that
 * AppHarness starts. Signed out, the tab must send the user to the login screen. After a login and
 * a lifecycle round trip it must list, select and delete favourites. With the server stopped, a
 * pull must bring up the error view. The static logIn helper is also used by PagesTest and
 * PersonalTabTest, and list and page lookup come from HomeListsTest and CategoryTabTest.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {

    /**
     * Logs in through the real login screen: it builds and sets up a fresh UserLoginActivity,
     * fills both fields and clicks the button. It returns only once that screen has started
     * finishing, so callers can check login state or restart other screens straight after it.
     */
    static void logIn(String account, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_account)).setText(account);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        AppHarness.waitUntil(login::isFinishing);
    }

    /**
     * Assumes the id names a TextView under page; any other view type fails the cast with a
     * ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutItAsksToLogInSignedInItListsManagesAndDeletesFavorites() throws Exception {
        // The server is started before the activity is built so that requests made during setup
        // reach it.
        AppHarness.startServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(4).performClick();
        View page = CategoryTabTest.shownPage((ViewGroup) activity.findViewById(R.id.index_container));
        assertTrue(page.findViewById(R.id.qh).isShown());
        // Merely opening the tab while signed out already starts the login screen.
        // getNextStartedActivity consumes that start, so the next assertion sees only the start
        // caused by the click.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.b4).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("bob", "bob123");
        // Cycling through stop, restart and resume runs the start and resume callbacks again,
        // which is where the page must pick up the new login and load its list.
        controller.pause().stop().restart().start().resume();
        // The logged-in user has three favourites, and the two counters on the page must read 3
        // and 1 once the list is loaded.
        RecyclerView list = HomeListsTest.loadedList(page, 3);
        assertTrue(!page.findViewById(R.id.qh).isShown());
        assertEquals("3", text(page, R.id.a1p));
        assertEquals("1", text(page, R.id.a1t));

        page.findViewById(R.id.nq).performClick();
        page.findViewById(R.id.np).performClick();
        // Deleting with nothing selected must only show the delete_none toast and leave the list
        // unchanged.
        assertEquals(page.getContext().getString(R.string.delete_none), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.bh).performClick();
        // Idling 50 ms lets the toggle re-bind the rows before the third row's checkbox is read.
        AppHarness.idle(50);
        assertTrue(((android.widget.CheckBox) list.getChildAt(2).findViewById(R.id.favorite_check)).isChecked());
        page.findViewById(R.id.bh).performClick();
        page.findViewById(R.id.bi).performClick();
        page.findViewById(R.id.np).performClick();
        // After the toggles and the second delete, the list must shrink from 3 to 2 rows and the
        // second counter must drop to 0.
        HomeListsTest.loadedList(page, 2);
        assertEquals("0", text(page, R.id.a1t));

        // Stopping the server first makes the reload started by the pull fail, so the error view
        // shows; the shared check in CategoryTabTest then takes over from that error view.
        AppHarness.stopServer();
        AppHarness.pull(page.findViewById(R.id.a00));
        AppHarness.waitUntil(() -> page.findViewById(R.id.qe).isShown());
        CategoryTabTest.opensNetworkSettings(activity, page);
    }
}
