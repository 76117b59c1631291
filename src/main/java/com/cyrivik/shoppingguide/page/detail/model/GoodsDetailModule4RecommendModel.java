/*
 * Wraps the recommended-goods list for the recommend row's holder. GoodsDetailAdapter builds one
 * on each bind, and the list is kept as given, not copied.
 */
package com.cyrivik.shoppingguide.page.detail.model;

import com.cyrivik.shoppingguide.page.detail.bean.DetailRecommendBean;

import java.util.List;

/**
 * 商品详情 - 推荐商品行的数据
 */
public class GoodsDetailModule4RecommendModel {

    private final List<DetailRecommendBean> recommendList;

    public GoodsDetailModule4RecommendModel(List<DetailRecommendBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<DetailRecommendBean> getRecommendList() {
        return recommendList;
    }
}
