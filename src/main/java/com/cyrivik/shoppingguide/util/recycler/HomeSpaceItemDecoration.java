/*
 * Type 10024 matches neither 10010 nor 10018, so SpaceItemDecoration applies its two-column grid
 * spacing.
 */
package com.cyrivik.shoppingguide.util.recycler;

import android.content.Context;

/**
 * 首页精选两列网格的间距
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int space) {
        super(context, 10024, space);
    }
}
