/*
 * Shows one goods item. It reads an IntentGoodsDetailBean from the intent, shows the name, reports
 * the page to PageTracker, then asks goods/detail for the full record. On success the title gains
 * the price, the list gets a GoodsDetailAdapter and BrowseGoodsActivity.record stores the visit. A
 * non-zero status shows the server message, and a network failure shows net_error.
 */
package com.cyrivik.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.model.IntentGoodsDetailBean;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.detail.adapter.GoodsDetailAdapter;
import com.cyrivik.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cyrivik.shoppingguide.util.track.PageTracker;

/**
 * 商品详情：标题与价格、图文详情、推荐商品与爆款推荐；打开即记入浏览足迹
 */
public class GoodsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        final TextView tvTitle = findViewById(R.id.goods_list_title);
        final TextView tvMessage = findViewById(R.id.goods_list_message);
        final RecyclerView recyclerDetail = findViewById(R.id.goods_list);
        recyclerDetail.setLayoutManager(new LinearLayoutManager(this));
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intent_goods_detail");
        // The intent's name is shown at once, before the request returns, and is replaced by the
        // server title later.
        tvTitle.setText(bean.getGoodsName());
        PageTracker.trackPageDetail(this, "", "" + bean.getFromType(), bean.getGoodsName(), bean.getId());
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getGoodsDetail(ApiClient.params(this, "goods/detail", "id", bean.getId())), result -> {
            // ApiClient.request delivers this on the main thread, so views are changed directly;
            // any non-zero status counts as failure.
            if (result.getStatus() != 0) {
                tvMessage.setText(result.getMsg());
                tvMessage.setVisibility(View.VISIBLE);
                return;
            }
            tvTitle.setText(result.getData().getTitle() + "  " + getString(R.string.price, result.getData().getPrice()));
            recyclerDetail.setAdapter(new GoodsDetailAdapter(this, result.getData()));
            BrowseGoodsActivity.record(this, result.getData());
        }, throwable -> {
            tvMessage.setText(R.string.net_error);
            tvMessage.setVisibility(View.VISIBLE);
        });
    }
}
