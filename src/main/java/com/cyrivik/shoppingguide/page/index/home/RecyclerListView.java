/*
 * Declares what a recycler-based list screen exposes: the host activity, the swipe-refresh layout,
 * the recycler with its grid layout manager, the top bar, the floating count and back-to-top
 * buttons, the divider, and whether its pop-up panel is showing.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {
    Activity getHostActivity();


    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    LinearLayout getLinearTopBar();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    GridLayoutManager getGridLayout();

    View getViewDivider();

    boolean isFloatShown();
}
