/*
 * Wraps the hot-sale goods list for the hot-sale row's holder. GoodsDetailAdapter builds one on
 * each bind, and the list is kept as given.
 */
package com.cyrivik.shoppingguide.page.detail.model;

import com.cyrivik.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 商品详情 - 爆款推荐行的数据
 */
public class GoodsDetailModule6HotSale2Model {

    private final List<NormGoodsBean> hotSaleList;

    public GoodsDetailModule6HotSale2Model(List<NormGoodsBean> hotSaleList) {
        this.hotSaleList = hotSaleList;
    }

    public List<NormGoodsBean> getHotSaleList() {
        return hotSaleList;
    }
}
