/*
 * View contract for the favorites screen. CollectPresenterImpl reaches every widget through these
 * getters and sets their listeners, text and visibility. The widgets cover the manage toggle, the
 * select-all and select-invalid groups with their counts, the goods list, the delete bar,
 * pull-to-refresh, and the error, loading and not-logged-in states.
 */
package com.cyrivik.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 我的收藏
 */
public interface CollectView {
    /**
     * Serves as the context for requests, login checks, toasts and starting activities.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getCollectManageText();

    LinearLayout getCollectManageLayout();

    TextView getCollectAllRemindText();

    TextView getCollectAllBracket1();

    TextView getCollectAllNum();

    TextView getCollectAllBracket2();

    LinearLayout getCollectAllBaseLayout();

    LinearLayout getCollectAllCbxLayout();

    TextView getCollectInvalidRemindText();

    TextView getCollectInvalidBracket1();

    TextView getCollectInvalidNum();

    TextView getCollectInvalidBracket2();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    RecyclerView getGoodsRecycler();

    LinearLayout getCollectDeleteLayout();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    LinearLayout getNotLoginLayout();

    void loadData();
}
