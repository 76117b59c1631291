/*
 * Read-only wrapper over the first-level list. It supplies the count and the per-position titles
 * that VerticalTabLayout.setTabAdapter turns into tabs.
 */
package com.cyrivik.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.cyrivik.shoppingguide.page.index.category1.bean.CategoryLevel1;

import java.util.List;

/**
 * 左侧一级分类标签的数据
 */
public class CategoryLevel1Adapter {

    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * position must lie within 0 to getCount() - 1, as List.get requires.
     */
    public String getTitle(int position) {
        return list.get(position).getTitle();
    }
}
