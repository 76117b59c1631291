/*
 * Contract for loading one rush-buy round's goods and for driving its list-position button.
 */
package com.cyrivik.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购：一个场次的商品列表
 */
public interface IndexDdqListPresenter {

    void initData();

    // 70004 首次加载，70001 刷新
    void refreshData(int type);

    void updatePosition(int position);
}
