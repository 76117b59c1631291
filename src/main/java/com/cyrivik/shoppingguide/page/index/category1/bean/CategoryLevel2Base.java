/*
 * Serializable bundle for one first-level category's page: its id, its name and the rows that
 * CategoryLevel2Fragment splits into heading, banner and grid. It travels in fragment arguments,
 * so every field type must stay Serializable.
 */
package com.cyrivik.shoppingguide.page.index.category1.bean;

import com.cyrivik.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * 一个一级分类对应的二级页面数据
 */
public class CategoryLevel2Base implements Serializable {

    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
