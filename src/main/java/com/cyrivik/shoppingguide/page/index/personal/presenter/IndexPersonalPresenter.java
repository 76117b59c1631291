package com.cyrivik.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心
 */
public interface IndexPersonalPresenter {

    void init();

    void onVisible();

    void loadOnce();

    void loadData();

    // 30002 我的订单，30001 我的购物车
    void clickOrder(int type);

    // 20005 收藏，20006 足迹，20007 建议反馈，20008 个人服务，20009 关于我们，20010 帮助中心
    void clickItem(int type);

    /**
     * Does nothing until the links have loaded.
     */
    void share();

    void checkOldUpdate();

    void checkProUpdate();
}
