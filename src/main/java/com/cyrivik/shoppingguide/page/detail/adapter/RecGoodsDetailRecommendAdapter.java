package com.cyrivik.shoppingguide.page.detail.adapter;

import android.app.Activity;

import com.cyrivik.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/**
 * 商品详情 - 推荐商品（横向列表）
 */
public class RecGoodsDetailRecommendAdapter extends RecGoodsDetailHotSaleAdapter {

    public RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> list) {
        super(activity, list);
    }
}
