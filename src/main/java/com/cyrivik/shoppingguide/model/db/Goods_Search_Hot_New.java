/*
 * One hot-search entry from search/hot: a name and an integer assign value.
 */
package com.cyrivik.shoppingguide.model.db;

public class Goods_Search_Hot_New {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }
}
