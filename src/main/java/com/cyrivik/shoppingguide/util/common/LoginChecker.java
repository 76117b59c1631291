/*
 * Keeps the login session in a private preferences file named user, holding a token and the
 * account. Missing keys read as empty strings, and the user counts as logged in only while the
 * token is non-empty.
 */
package com.cyrivik.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrivik.shoppingguide.page.personal.bean.UserBean;

/**
 * 登录状态：登录后保存用户的 token 与账号
 */
public class LoginChecker {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static String getAccount(Context context) {
        return prefs(context).getString("account", "");
    }

    public static void login(Context context, String account, UserBean user) {
        prefs(context).edit().putString("token", user.getToken()).putString("account", account).apply();
    }

    public static void logout(Context context) {
        // Removes every key in the file, not just the token and the account.
        prefs(context).edit().clear().apply();
    }
}
