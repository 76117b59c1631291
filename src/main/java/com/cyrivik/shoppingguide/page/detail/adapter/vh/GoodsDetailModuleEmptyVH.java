/*
 * Placeholder holder that binds one FrameLayout and stores the activity and its application
 * context. It has no bind method, so it only shows what its layout already contains.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;

/**
 * 描    述：空白基类VH
 */

public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {

    //数据绑定
    @Bind(R.id.er)
    FrameLayout frame_empty_base;

    private Context context;
    private Activity activity;

    public GoodsDetailModuleEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }
}
