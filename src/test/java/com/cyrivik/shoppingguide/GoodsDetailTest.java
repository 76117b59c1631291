/*
 * Opens the goods detail screen with an IntentGoodsDetailBean that carries only an id, then checks
 * its layout and navigation. Pictures must be scaled to the screen width, and both the recommended
 * list and the hot list must launch further detail screens with the same from-type. The goods
 * viewed must be recorded in the browse history. An unknown id must show the server's error
 * message. The open helper is reused by PagesTest to build up history.
 */
package com.cyrivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.page.detail.GoodsDetailActivity;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Starts the server on every call and passes the bean under the "intent_goods_detail" key, the
     * same key tests read back from started intents. PagesTest calls this several times in one
     * test.
     */
    static GoodsDetailActivity open(String id) throws Exception {
        AppHarness.startServer();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        Intent intent = new Intent().putExtra("intent_goods_detail", bean);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsPicturesToScreenWidthRecommendAndHotRowsAndGoesToHistory() throws Exception {
        GoodsDetailActivity activity = open("g1");
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.goods_list);
        // The adapter is only set once the detail reply has arrived; the extra 300 ms idle lets
        // picture rows lay out before their sizes are read.
        AppHarness.waitUntil(() -> rows.getAdapter() != null);
        AppHarness.idle(300);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // In the seeded data, row 1 is a picture row. Its height must have been set explicitly and
        // its width must equal widthPixels, so the picture spans the full screen width.
        View pic = rows.getChildAt(1).findViewById(R.id.ir);
        assertTrue(pic.getLayoutParams().height > 0);
        assertEquals(width, pic.getWidth());

        RecyclerView recommend = (RecyclerView) activity.findViewById(R.id.wo);
        RecyclerView hot = (RecyclerView) activity.findViewById(R.id.wn);
        assertTrue(recommend.getAdapter().getItemCount() > 0);
        // The seeded hot list for this goods item has exactly four entries.
        assertEquals(4, hot.getAdapter().getItemCount());
        recommend.getChildAt(0).performClick();
        IntentGoodsDetailBean next = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intent_goods_detail");
        // Both the recommended list and the hot list must tag the next detail screen with the same
        // from-type, 20011.
        assertEquals(20011, next.getFromType());
        hot.getChildAt(0).performClick();
        assertEquals(20011, ((IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intent_goods_detail")).getFromType());

        // BrowseGoodsActivity.load returns the newest visit first, so index 0 is the goods item
        // just opened.
        assertEquals("g1", BrowseGoodsActivity.load(activity).get(0).getId());
    }

    @Test
    public void anUnknownGoodsShowsAnError() throws Exception {
        // "nope" is not among the server's goods, and the message view must show the server's
        // error text verbatim.
        GoodsDetailActivity activity = open("nope");
        TextView message = (TextView) activity.findViewById(R.id.goods_list_message);
        AppHarness.waitUntil(message::isShown);
        assertEquals("no such goods", message.getText().toString());
    }
}
