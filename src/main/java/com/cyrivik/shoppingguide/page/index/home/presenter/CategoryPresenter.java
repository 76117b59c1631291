/*
 * Contract for a category goods list: set up its views and listeners, load goods, and track the
 * visible position.
 */
package com.cyrivik.shoppingguide.page.index.home.presenter;

/**
 * 分类商品列表
 */
public interface CategoryPresenter {

    void initView();

    void initListener();

    // 70002 首次加载，70001 刷新
    void loadGoods(int type);

    void setCurrentPosition(int position);
}
