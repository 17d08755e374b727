// Stand-in for NIM's AuthService: login checks the account's token against the in-process cloud (NimCloud) and
// sets LOGINED; a wrong or empty token fails with 302, as the cloud answers a bad account/token pair. Accounts are
// case-insensitive (kept lower-case).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (NimCloud.online()) {
            NimCloud.logout();
        }
        String account = info == null || info.getAccount() == null ? null : info.getAccount().toLowerCase();
        String token = info == null ? null : info.getToken();
        String known = account == null ? null : NimCloud.tokens.get(account);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token) || (known != null && !known.equals(token))) {
            return NimCloud.done(302, null);
        }
        NimCloud.tokens.put(account, token);
        NimCloud.users.computeIfAbsent(account, UserInfo::new);
        NimCloud.account = account;
        NimCloud.status = StatusCode.LOGINED;
        return NimCloud.done(200, info);
    }

    public void logout() {
        NimCloud.logout();
    }
}
