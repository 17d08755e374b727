package com.umeng.analytics;

// Stand-in for Umeng's MobclickAgent: profile sign-in/out are accepted; nothing is sent.

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
