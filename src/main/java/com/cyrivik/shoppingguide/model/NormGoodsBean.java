/*
 * Read-only goods record shared by lists, favorites and detail, holding id, title, category id,
 * price, picture URL and an invalid flag. It has no setters, so values come from Gson parsing of
 * ApiService replies.
 */
package com.cyrivik.shoppingguide.model;

public class NormGoodsBean {

    private String id;
    private String title;
    private int cid;
    private double price;
    private String pic;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCid() {
        return cid;
    }

    public double getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
