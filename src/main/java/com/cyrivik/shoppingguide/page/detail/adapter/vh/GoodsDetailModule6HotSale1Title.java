/*
 * Holder for the hot-sale title row. It binds its view and keeps the activity and its application
 * context. refresh is empty, so nothing here changes the row after it is created.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 描    述：商品详情 - 爆款推荐标题
 */

public class GoodsDetailModule6HotSale1Title extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    public GoodsDetailModule6HotSale1Title(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void refresh() {}

}
