/*
 * One detail image from goods/detail: its URL and integer width and height, filled by Gson.
 */
package com.cyrivik.shoppingguide.page.detail.bean;

public class DetailPicBean {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
