/*
 * Holds a version record as read-only values: a numeric code, a display name, remind and
 * notification texts, and a url. Nothing in this class sets them.
 */
package com.cyrivik.shoppingguide.page.personal.bean;

public class AppVersionBean {

    private int version_code;
    private String version_name;
    private String remind;
    private String notification;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getRemind() {
        return remind;
    }

    public String getNotification() {
        return notification;
    }

    public String getUrl() {
        return url;
    }
}
