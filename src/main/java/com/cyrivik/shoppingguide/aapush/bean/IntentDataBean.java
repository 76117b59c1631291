/*
 * Serializable carrier for a push message's jump data: an integer type that selects the action,
 * and the URL it uses, both fixed at construction.
 */
package com.cyrivik.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送消息携带的跳转数据（extra "intentBean"）
 */
public class IntentDataBean implements Serializable {

    private int type; // 6 打开链接，13 今日精选
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
