// Stand-in for the Qiniu PLDroidPlayer SDK: player options by key.
package com.pili.pldroid.player;

public class AVOptions {
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_PREFER_FORMAT = "prefer-format";

    /**
     * Stores nothing in this stub, unlike the SDK's options.
     */
    public void setInteger(String key, int value) {
    }
}
