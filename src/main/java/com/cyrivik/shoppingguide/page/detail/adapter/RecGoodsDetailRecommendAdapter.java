/*
 * Variant of the hot-sale adapter for recommendations: it takes DetailRecommendBean items and
 * fixes each item's width at 120 dp for a horizontal list.
 */
package com.cyrivik.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyrivik.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.cyrivik.shoppingguide.util.common.DimenUtil;

import java.util.List;

/**
 * 商品详情 - 推荐商品（横向列表）
 */
public class RecGoodsDetailRecommendAdapter extends RecGoodsDetailHotSaleAdapter {

    public RecGoodsDetailRecommendAdapter(Activity activity, List<DetailRecommendBean> list) {
        super(activity, list);
    }

    // 横向列表：每项固定宽度
    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Inflating against the parent supplies layout params, so the width can be set here.
        holder.itemView.getLayoutParams().width = DimenUtil.dpToPx(120);
        return holder;
    }
}
