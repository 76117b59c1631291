/*
 * A tab's id and name; pages parse the id with Integer.parseInt, so the id must be a numeric
 * string.
 */
package com.cyrivik.shoppingguide.page.index.home.bean;

public class HomeTabBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
