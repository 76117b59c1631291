/*
 * Entry links for the personal center plus share text and URL, filled by the app/links request.
 */
package com.cyrivik.shoppingguide.page.personal.bean;

public class AppLinksBean {

    private String order;
    private String cart;
    /**
     * suggestion, service, about and help are indexed in this order by clickItem, as types 20007
     * to 20010.
     */
    private String suggestion;
    private String service;
    private String about;
    private String help;
    private String share_text;
    private String share_url;

    public String getOrder() {
        return order;
    }

    public String getCart() {
        return cart;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getService() {
        return service;
    }

    public String getAbout() {
        return about;
    }

    public String getHelp() {
        return help;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getShare_url() {
        return share_url;
    }
}
