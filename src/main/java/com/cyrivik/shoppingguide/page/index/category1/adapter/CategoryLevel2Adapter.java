/*
 * Gives the vertical pager one CategoryLevel2Fragment per first-level category, each built from
 * the list entry at its position.
 */
package com.cyrivik.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrivik.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.cyrivik.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 右侧纵向分页：每个一级分类一页
 */
public class CategoryLevel2Adapter extends FragmentPagerAdapter {

    private List<CategoryLevel2Base> list;

    public CategoryLevel2Adapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    /**
     * Swaps in the new list and tells the pager that the count may have changed.
     */
    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when a page for that position is first needed.
        return CategoryLevel2Fragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
