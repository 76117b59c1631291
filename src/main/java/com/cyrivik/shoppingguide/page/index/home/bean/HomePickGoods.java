/*
 * Carries a list of goods with a saving figure held as a long; the list is null until setList
 * stores the caller's reference.
 */
package com.cyrivik.shoppingguide.page.index.home.bean;

import com.cyrivik.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
