// Stand-in for NIM's FriendService blacklist: kept per logged-in account in the in-process cloud; the cloud refuses
// P2P messages from a blacklisted account (7101).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;

import java.util.HashSet;

public class FriendService {
    public InvocationFuture<Void> addToBlackList(String account) {
        if (!NimCloud.online()) {
            return NimCloud.done(1000, null);
        }
        NimCloud.blacklists.computeIfAbsent(NimCloud.account, k -> new HashSet<>()).add(account);
        return NimCloud.done(200, null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        if (!NimCloud.online()) {
            return NimCloud.done(1000, null);
        }
        NimCloud.blacklists.computeIfAbsent(NimCloud.account, k -> new HashSet<>()).remove(account);
        return NimCloud.done(200, null);
    }
}
