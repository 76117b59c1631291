/*
 * A ViewPager with only the layout constructor; all paging behaviour is ViewPager's own.
 */
package com.cyrivik.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页、抢购、9.9 的分页容器
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
