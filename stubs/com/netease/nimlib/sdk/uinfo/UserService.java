// Stand-in for NIM's UserService: reads any account's user info from the in-process cloud and updates the logged-in one's.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

public class UserService {
    /**
     * Reads the cloud's map directly, while NIM's reads only its local cache and gives null for an
     * account not yet fetched.
     */
    public UserInfo getUserInfo(String account) {
        return NimCloud.users.get(account);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (!NimCloud.online()) {
            return NimCloud.done(1000, null);
        }
        UserInfo info = NimCloud.users.computeIfAbsent(NimCloud.account, UserInfo::new);
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            String value = e.getValue() == null ? null : e.getValue().toString();
            if (e.getKey() == UserInfoFieldEnum.Name) {
                info.setName(value);
            } else if (e.getKey() == UserInfoFieldEnum.AVATAR) {
                info.setAvatar(value);
            }
        }
        return NimCloud.done(200, null);
    }
}
