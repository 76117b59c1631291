/*
 * Read-only, serializable round from the ddq/rounds reply: an id, a display text and an integer
 * status, all filled by Gson.
 */
package com.cyrivik.shoppingguide.model;

import java.io.Serializable;

public class RushBuyRoundBean implements Serializable {

    private String round_id;
    private String round_show;
    private int status;

    public String getRound_id() {
        return round_id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
