/*
 * Favorites presenter contract: init wires the view, and requestData loads the list.
 */
package com.cyrivik.shoppingguide.page.favorite.presenter;

/**
 * 我的收藏
 */
public interface CollectPresenter {

    void init();

    // 70002 首次加载（显示加载中），70001 刷新
    void requestData(int type);
}
