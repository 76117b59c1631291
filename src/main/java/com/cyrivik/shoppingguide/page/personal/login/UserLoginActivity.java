/*
 * Login screen that reads the account and password fields and checks that both are filled. It then
 * sends them to the user/login endpoint through ApiClient. On a zero status it saves the session
 * with LoginChecker and closes; any other status, and any network failure, is shown in the message
 * view and the screen stays open.
 */
package com.cyrivik.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app488815.R;
import com.cyrivik.shoppingguide.network.ApiClient;
import com.cyrivik.shoppingguide.util.common.LoginChecker;

/**
 * 登录：账号与密码；登录成功后保存用户并关闭
 */
public class UserLoginActivity extends Activity {

    private EditText etAccount;
    private EditText etPassword;
    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = findViewById(R.id.login_account);
        etPassword = findViewById(R.id.login_password);
        tvMessage = findViewById(R.id.login_message);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the account is trimmed, so "  bob " is sent and saved as "bob"; the password is
        // sent as typed, spaces included.
        final String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The account is checked first, so when both fields are empty only the account prompt
        // shows.
        if (account.isEmpty()) {
            tvMessage.setText(R.string.account_required);
            return;
        }
        if (password.isEmpty()) {
            tvMessage.setText(R.string.password_required);
            return;
        }
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).login(ApiClient.params(this, "user/login",
                "account", account, "password", password)), result -> {
            // Any status other than 0 counts as a failure, and the server's own message is shown
            // unchanged.
            if (result.getStatus() != 0) {
                tvMessage.setText(result.getMsg());
                return;
            }
            LoginChecker.login(this, account, result.getData());
            finish();
        }, throwable -> tvMessage.setText(R.string.net_error));
    }
}
