/*
 * Serializable row for one first-level category page, passed in fragment arguments. item_type
 * decides whether the row gives the page title, the banner or a grid cell, and jump_type with
 * jump_value say where a tap leads.
 */
package com.cyrivik.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * 二级分类项：item_type 4 分类名称，2 Banner，1 子分类
 */
public class CategoryLevel2 implements Serializable {

    private int parentPosition;
    private int c_id;
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public int getItem_type() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
