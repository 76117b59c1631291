/*
 * Scrollable vertical column of VerticalTabs built from a CategoryLevel1Adapter. setTabAdapter
 * rebuilds every tab and checks the first one. Each tab click updates the selection and then
 * reports either a reselect or a new selection to the listener. selected holds the current index,
 * and setTabSelected also scrolls the chosen tab into view.
 */
package com.cyrivik.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cyrivik.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;

/**
 * 左侧纵向标签列表
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTab tab, int position);

        void onTabReselected(VerticalTab tab, int position);
    }

    private final LinearLayout tabsContainer;
    private OnTabSelectedListener listener;
    /**
     * Read only when tabs are created, so setTabHeight must be called before setTabAdapter.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Stays -1 until the first selection, so at that point no tab counts as reselected.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(CategoryLevel1Adapter adapter) {
        tabsContainer.removeAllViews();
        // Reset so that a tab from the new set is not mistaken for a reselect.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final VerticalTab tab = new VerticalTab(getContext(), adapter.getTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared before setTabSelected overwrites selected. Without this order,
                    // every click would look like a reselect.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    if (listener != null && reselected) {
                        listener.onTabReselected(tab, position);
                    } else if (listener != null) {
                        listener.onTabSelected(tab, position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Selecting 0 here does not notify the listener. With an empty adapter nothing gets
        // checked, and getChildAt returns null.
        setTabSelected(0);
    }

    public void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((VerticalTab) tabsContainer.getChildAt(i)).setChecked(i == position);
        }
        // getChildAt returns null for an index outside the children, and in that case the scroll
        // is skipped.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls the column so the tab's top edge sits at the top of the view, within the
            // ScrollView's scroll range.
            smoothScrollTo(0, tab.getTop());
        }
    }
}
