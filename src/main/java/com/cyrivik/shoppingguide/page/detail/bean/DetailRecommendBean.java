package com.cyrivik.shoppingguide.page.detail.bean;

import com.cyrivik.shoppingguide.model.NormGoodsBean;

/**
 * 商品详情 - 推荐商品（与商品列表同样的字段）
 */
public class DetailRecommendBean extends NormGoodsBean {
}
