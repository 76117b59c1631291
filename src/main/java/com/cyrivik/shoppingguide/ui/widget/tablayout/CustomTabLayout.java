/*
 * Scrollable row of tab labels tied to a ViewPager. setViewPager builds one clickable TextView per
 * adapter page, and clicking a tab selects its page. The resulting onPageSelected recolours and
 * resizes the labels and scrolls the chosen tab into place. Text sizes are in sp and take effect
 * as soon as they change.
 */
package com.cyrivik.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivik.shoppingguide.util.common.DimenUtil;

/**
 * 横向标签栏：每个标签对应 ViewPager 的一页，与页面同步
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's single direct child, which holds all the tabs.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float textSize = 14f;
    private float selectedTextSize = 14f;
    /**
     * Added to the selected tab's left edge when scrolling; 0 lines the tab up with the visible
     * left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        updateTabs();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    // 按 ViewPager 的页面标题生成标签
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        // The pager must already have an adapter. Its page count sets the number of tabs, and tabs
        // from any earlier call were removed just above.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int padding = DimenUtil.dpToPx(12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // onPageSelected does not fire for the page already showing, so the first highlight is
        // applied here.
        updateTabs();
    }

    private void updateTabs() {
        // With no pager, the first tab is treated as the selected one.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedTextSize : textSize);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Example: a tab whose left edge is at 300px, with scrollOffset -100, scrolls the row
            // to x 200, leaving the tab 100px from the visible left edge.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
