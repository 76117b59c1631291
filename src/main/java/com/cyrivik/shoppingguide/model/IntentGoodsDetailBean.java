/*
 * Mutable, serializable holder for what the goods-detail screen needs from its caller: goods id,
 * source type and name. GoodsDetailActivity reads it from the intent extra "intent_goods_detail"
 * and passes fromType to page tracking as text.
 */
package com.cyrivik.shoppingguide.model;

import java.io.Serializable;

public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private int fromType;
    private String goodsName;

    public String getId() {
        return id;
    }

    public int getFromType() {
        return fromType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
