/*
 * Declares the views and page identifiers that a goods-list screen must expose, so that code
 * holding only this interface can drive the screen. These are the host activity, the recycler grid
 * and its layout manager, the top bar, the floating count and back-to-top buttons, the footer, the
 * error-reload panel with its retry button, the swipe-refresh layout, the sort-order widget and
 * the divider.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrivik.shoppingguide.ui.widget.GoodsListOrderByView;
import com.cyrivik.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 商品列表View
 */

public interface GoodsListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    GridLayoutManager getGridLayoutManager();
    String getPageKey();
    String getPageTag();

    LinearLayout getLinearTopBar();
    RelativeLayout getRelativeFloatBtn();
    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumTotal();
    TextView getTvFloatBtnNumCurrent();

    LinearLayout getLinearFloatBtnToTop();
    LinearLayout getLinearFooterView();
    LinearLayout getLinearErrorReload();

    Button getBtnRetry();

    SwipeToLoadLayout getSwipeLayout();

    GoodsListOrderByView getOrderByView();

    View getViewDivider();
}
