/*
 * Plain holder for a left-hand category tab, with an id and the title the tab shows.
 */
package com.cyrivik.shoppingguide.page.index.category1.bean;

/**
 * 一级分类（左侧标签）
 */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
