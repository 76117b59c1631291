/*
 * ViewPager subclass that reports vertical orientation through isVertical, used to page through
 * first-level categories up and down.
 */
package com.cyrivik.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 纵向翻页的 ViewPager：上下滑动切换一级分类
 */
public class XVerticalViewPager extends ViewPager {

    /**
     * Alias of the ViewPager listener type, so callers can name it through this class.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
