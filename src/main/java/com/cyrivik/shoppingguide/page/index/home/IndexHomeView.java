/*
 * Lists what the home container hands to its presenter: the fragment itself, the category pager
 * and tab strip, the error panel, the pop-up category grid, the today panel, the close entry, the
 * floating image, the search hint text, the host activity and the divider.
 */
package com.cyrivik.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivik.shoppingguide.ui.widget.HackyViewPager;
import com.cyrivik.shoppingguide.ui.widget.MyGridView;
import com.cyrivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

// 首页总容器

public interface IndexHomeView {
    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();
    MyGridView getGridView();
    LinearLayout getTodayPanel();
    LinearLayout getLinearFloatClose();
    ImageView getImageFloatContent();
    TextView getTvTitleSearchDesc();

    Activity getHostActivity();
    View getViewCutLineIndicator();
}
