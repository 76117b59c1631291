/*
 * Title row placed above the image-text details. It holds one bound LinearLayout whose visibility
 * follows the picture list passed to bindPics. The constructor binds the view and keeps the
 * activity and its application context.
 */
package com.cyrivik.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

/**
 * 描    述：商品详情 - 图文详情1/2
 */

public class GoodsDetailModule5Graphic1Title extends RecyclerView.ViewHolder {

    //数据绑定
    @Bind(R.id.is)
    LinearLayout item_graphic_title;

    private Context context;
    private Activity activity;

    public GoodsDetailModule5Graphic1Title(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }


    /**
     * 商品详情 - 图文详情 - 1 - 图片数据
     */
    public void bindPics(List<DetailPicBean> lists) {
        // A null list and an empty list both give GONE, so the title shows only when there is at
        // least one picture. For example, a list of size 3 shows it and a list of size 0 hides it.
        if (lists != null) {
            if (lists.size() > 0) {
                item_graphic_title.setVisibility(View.VISIBLE);
            } else {
                item_graphic_title.setVisibility(View.GONE);
            }
        } else {
            item_graphic_title.setVisibility(View.GONE);
        }
    }

}
