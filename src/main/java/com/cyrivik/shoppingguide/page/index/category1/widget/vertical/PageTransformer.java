package com.cyrivik.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 纵向翻页：页面沿 Y 轴移入移出
 */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's horizontal offset and moves the page by one height per unit of
        // position. At position 1 the page sits one full height below, and at -1 one height above.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
