/*
 * Keeps a capped, most-recent-first list of viewed goods as a Gson JSON array in private shared
 * preferences, and shows it in a two-column grid. record rewrites the whole stored list on each
 * call, and load reads it back. The activity calls load only once, in onCreate, so goods recorded
 * while it is open show up the next time it is created.
 */
package com.cyrivik.shoppingguide.page.footprint;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.NormGoodsBean;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览足迹：看过详情的商品，最近的在前
 */
public class BrowseGoodsActivity extends Activity {

    /**
     * Upper bound on stored entries, and it includes the entry just recorded.
     */
    private static final int MAX_COUNT = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ((TextView) findViewById(R.id.goods_list_title)).setText(R.string.browse_title);
        RecyclerView recyclerGoods = findViewById(R.id.goods_list);
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        List<NormGoodsBean> history = load(this);
        recyclerGoods.setAdapter(new RecGoodsDetailHotSaleAdapter(this, history));
        TextView tvMessage = findViewById(R.id.goods_list_message);
        tvMessage.setText(R.string.browse_empty);
        // The empty text is set before the visibility is chosen, so it appears only when the
        // stored list has no items.
        tvMessage.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("browse", Context.MODE_PRIVATE);
    }

    /**
     * If the key is absent, load falls back to "[]", so a first run gives an empty list rather
     * than null.
     */
    public static List<NormGoodsBean> load(Context context) {
        return new Gson().fromJson(prefs(context).getString("goods", "[]"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
    }

    // 记入足迹：同一商品只留最近一次
    public static void record(Context context, NormGoodsBean goods) {
        // The Gson round trip builds a separate object, so later changes to the caller's instance
        // do not reach the saved entry.
        NormGoodsBean item = new Gson().fromJson(new Gson().toJson(goods), NormGoodsBean.class);
        List<NormGoodsBean> history = new ArrayList<>();
        history.add(item);
        // Old entries keep their order after the new one, and any with the same id are skipped, so
        // a revisited item moves to the front. With 50 stored and a new id, the list keeps the new
        // item and the first 49 old ones, and the oldest is dropped.
        for (NormGoodsBean old : load(context)) {
            if (!old.getId().equals(goods.getId()) && history.size() < MAX_COUNT) {
                history.add(old);
            }
        }
        // apply writes to disk later but updates the in-memory preferences at once, so a following
        // load already sees the new list.
        prefs(context).edit().putString("goods", new Gson().toJson(history)).apply();
    }
}
