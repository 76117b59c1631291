/*
 * Read-only user record with a token, name, avatar and a double saving amount. LoginChecker.login
 * stores only its token.
 */
package com.cyrivik.shoppingguide.page.personal.bean;

public class UserBean {

    private String token;
    private String name;
    private String avatar;
    private double saving;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getSaving() {
        return saving;
    }
}
