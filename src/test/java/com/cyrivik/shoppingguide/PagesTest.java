/*
 * Covers the standalone screens: search, login and settings, and the browse history. Search must
 * reject blank and unmatched keywords, login must reject empty fields and a wrong password,
 * settings must log out, and history must list each viewed goods item once, newest first. Login
 * state is read through LoginChecker, so any activity can be used to query it.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.page.personal.login.UserLoginActivity;
import com.cyrivik.shoppingguide.page.personal.setting.UserSettingActivity;
import com.cyrivik.shoppingguide.page.search.SearchActivity;
import com.cyrivik.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Same cast rule as the page helpers: the id must name a TextView in the activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsMatchesAndRefusesAnEmptyKeyword() throws Exception {
        AppHarness.startServer();
        // Passing "keyword" in the intent starts a search at once; the seeded data has two
        // matches.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("keyword", "lipstick")).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.goods_list);
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        ((TextView) search.findViewById(R.id.search_keyword)).setText("  ");
        search.findViewById(R.id.search_button).performClick();
        assertEquals(search.getString(R.string.search_keyword_required), text(search, R.id.goods_list_message));
        ((TextView) search.findViewById(R.id.search_keyword)).setText("no such thing");
        search.findViewById(R.id.search_button).performClick();
        // A keyword with no match must empty the list and show search_no_match.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(search.getString(R.string.search_no_match), text(search, R.id.goods_list_message));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndSettingsLogsOut() throws Exception {
        AppHarness.startServer();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The account is checked before the password: an empty form reports account_required, and
        // only after an account is filled is password_required shown.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.account_required), text(login, R.id.login_message));
        ((TextView) login.findViewById(R.id.login_account)).setText("alice");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.password_required), text(login, R.id.login_message));
        ((TextView) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        // The server's refusal text, which contains "wrong", is shown, and the user stays logged
        // out.
        AppHarness.waitUntil(() -> text(login, R.id.login_message).contains("wrong"));
        assertFalse(LoginChecker.isLoggedIn(login));

        // logIn opens its own login screen, yet the check through the earlier screen now sees the
        // login, so login state is shared between activities.
        FavoritesTabTest.logIn("alice", "alice123");
        assertTrue(LoginChecker.isLoggedIn(login));
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Settings shows the logged-in account, and logging out there must clear the state seen by
        // LoginChecker.
        assertEquals("alice", text(settings, R.id.setting_account));
        settings.findViewById(R.id.setting_logout).performClick();
        assertFalse(LoginChecker.isLoggedIn(login));
    }

    @Test
    public void browseHistoryListsViewedGoodsNewestFirst() throws Exception {
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        // Before any detail screen is opened, the history must show browse_empty.
        assertEquals(empty.getString(R.string.browse_empty), text(empty, R.id.goods_list_message));
        // Visiting g2, g3 and then g2 again leaves [g2] after the first visit, then [g3, g2], then
        // [g2, g3], so a repeat moves the goods item to the front instead of adding a row.
        for (String id : new String[] {"g2", "g3", "g2"}) {
            RecyclerView rows = (RecyclerView) GoodsDetailTest.open(id).findViewById(R.id.goods_list);
            // Waiting for each detail screen to load ensures its visit is recorded before the next
            // one opens.
            AppHarness.waitUntil(() -> rows.getAdapter() != null);
        }
        BrowseGoodsActivity history = Robolectric.buildActivity(BrowseGoodsActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.goods_list)).getAdapter().getItemCount());
        assertEquals("g2", BrowseGoodsActivity.load(history).get(0).getId());
        assertFalse(history.findViewById(R.id.goods_list_message).isShown());
    }
}
