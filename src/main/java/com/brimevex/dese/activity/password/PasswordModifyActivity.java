package com.brimevex.dese.activity.password;

import android.text.TextUtils;

import com.zhkate.fzzuxb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password of the logged-in account: the first field holds the current password, the
 * second the new one. The screen closes once it is saved.
 */
public class PasswordModifyActivity extends PasswordSetActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.pwd_modify_title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.etPwd.setHint(R.string.pwd_old_hint);
        mBinding.etPwdNew.setHint(R.string.pwd_new_hint);
    }

    @Override
    protected void subData(String oldPwd, String newPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.pwd_old_hint));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.pwd_new_hint));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        requestPwd("/ely/deseUser/updatePwd", params);
    }

    @Override
    protected void onPwdSaved() {
        finish();
    }
}
