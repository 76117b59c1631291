/*
 * Settings screen that shows the stored account, or a not-logged-in text. It also shows a logout
 * button, which is visible only while LoginChecker finds a token.
 */
package com.cyrivik.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.util.common.LoginChecker;

/**
 * 设置：当前账号与退出登录
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        final TextView tvAccount = findViewById(R.id.setting_account);
        final View btnLogout = findViewById(R.id.setting_logout);
        // Both values are read once, in onCreate, so a login made while this screen stays open is
        // not shown until the screen is recreated.
        tvAccount.setText(LoginChecker.isLoggedIn(this) ? LoginChecker.getAccount(this) : getString(R.string.not_logged_in));
        btnLogout.setVisibility(LoginChecker.isLoggedIn(this) ? View.VISIBLE : View.GONE);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every stored login key, then closes the screen.
                LoginChecker.logout(UserSettingActivity.this);
                finish();
            }
        });
    }
}
