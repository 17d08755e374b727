package com.aliyun.TigerTally;

// Stand-in for Aliyun TigerTally (device risk SDK): no device data is collected; vmpSign signs its
// input with a SHA-256 hex digest.

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TigerTallyAPI {
    public enum CollectType {DEFAULT, NOT_GRANTED}

    private TigerTallyAPI() {
    }

    public static int init(Context context, String appKey, CollectType type) {
        return 0;
    }

    public static String vmpSign(int type, byte[] input) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(input == null ? new byte[0] : input);
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
