/*
 * Full goods record from goods/detail: the list fields plus detail pictures, recommended goods and
 * hot-sale goods, which GoodsDetailAdapter turns into rows.
 */
package com.cyrivik.shoppingguide.page.detail.bean;

import com.cyrivik.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class GoodsDetailBean extends NormGoodsBean {

    private List<DetailPicBean> pics;
    private List<DetailRecommendBean> recommend;
    private List<NormGoodsBean> hot;

    public List<DetailPicBean> getPics() {
        return pics;
    }

    public List<DetailRecommendBean> getRecommend() {
        return recommend;
    }

    public List<NormGoodsBean> getHot() {
        return hot;
    }
}
