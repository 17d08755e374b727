package com.brimevex.dese.activity.password;

import java.util.Map;

/**
 * Sets a new password after the phone or email code check, for the account in "USER_ID" with
 * its "TOKEN". The new password is typed twice; the screen closes once it is saved.
 */
public class PasswordResetActivity extends PasswordSetActivity {

    @Override
    protected String getPwdUrl() {
        return "/ely/deseUser/resetPwd";
    }

    @Override
    protected void requestPwd(String url, Map<String, Object> params) {
        params.put("userId", getIntent().getStringExtra("USER_ID"));
        params.put("token", getIntent().getStringExtra("TOKEN"));
        super.requestPwd(url, params);
    }

    @Override
    protected void onPwdSaved() {
        finish();
    }
}
