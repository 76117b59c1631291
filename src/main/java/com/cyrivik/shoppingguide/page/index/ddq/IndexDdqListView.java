/*
 * Lists the views and data a single goods-list page hands out: the host activity, the round bean,
 * the recycler with its layout manager, the swipe-to-load container, and the empty, loading, error
 * and floating-button views. IndexDdqNewListFragment implements it and passes itself to
 * IndexDdqListPresenterImpl.
 */
package com.cyrivik.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrivik.shoppingguide.model.RushBuyRoundBean;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    String getPageTitle();

    String getPageSubtitle();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    /**
     * In the shown implementation, the floating-button, coordinator and app bar getters return the
     * parent page's static views, so every list page gets the same objects.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
