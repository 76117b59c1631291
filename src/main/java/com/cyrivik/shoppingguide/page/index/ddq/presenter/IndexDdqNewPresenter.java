/*
 * Contract for loading the rush-buy rounds and building their pages.
 */
package com.cyrivik.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购：场次与各场次的页面
 */
public interface IndexDdqNewPresenter {

    void initData();
}
