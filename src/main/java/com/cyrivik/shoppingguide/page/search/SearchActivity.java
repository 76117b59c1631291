/*
 * Keyword search for goods that reuses the shared goods-list layout, retitled and with its search
 * bar shown. Results fill a two-column grid, and the message view reports empty input, no match or
 * a network failure. A non-empty keyword extra fills the box and starts a search at once.
 */
package com.cyrivik.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;

/**
 * 搜索：按关键词查找标题含有它的商品；带着关键词打开时直接搜索
 */
public class SearchActivity extends Activity {

    private EditText etKeyword;
    private TextView tvMessage;
    private RecGoodsDetailHotSaleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ((TextView) findViewById(R.id.goods_list_title)).setText(R.string.search);
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
        etKeyword = findViewById(R.id.search_keyword);
        tvMessage = findViewById(R.id.goods_list_message);
        RecyclerView recyclerGoods = findViewById(R.id.goods_list);
        recyclerGoods.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with no data; each search response is passed to updateData.
        adapter = new RecGoodsDetailHotSaleAdapter(this, null);
        recyclerGoods.setAdapter(adapter);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        String keyword = getIntent().getStringExtra("keyword");
        // TextUtils.isEmpty is also true for a missing extra, so a null keyword leaves the screen
        // idle until the button is pressed.
        if (!TextUtils.isEmpty(keyword)) {
            etKeyword.setText(keyword);
            search();
        }
    }

    private void search() {
        // The keyword is trimmed, so a keyword of only spaces counts as empty and no request is
        // sent.
        String keyword = etKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            showMessage(R.string.search_keyword_required);
            return;
        }
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).searchGoods(ApiClient.params(this, "goods/search", "keyword", keyword)), result -> {
            // The adapter gets the response data before the status is checked, so a failed status
            // still updates the list.
            adapter.updateData(result.getData());
            // A nonzero status and an empty list both show the no-match text; only a zero status
            // with items hides the message. On a network error the previous results stay in the
            // list.
            if (result.getStatus() != 0 || result.getData().isEmpty()) {
                showMessage(R.string.search_no_match);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }, throwable -> showMessage(R.string.net_error));
    }

    private void showMessage(int message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }
}
