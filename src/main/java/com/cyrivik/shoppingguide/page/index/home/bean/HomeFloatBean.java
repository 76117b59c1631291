/*
 * Holds the home float's picture, its target link and a close-button flag; a close_btn of 1 shows
 * the close button.
 */
package com.cyrivik.shoppingguide.page.index.home.bean;

public class HomeFloatBean {

    private String pic;
    private String url;
    private int close_btn;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public int getClose_btn() {
        return close_btn;
    }
}
