// Stand-in for the Qiniu PLDroidMediaStreaming SDK: a watermark drawn into the pushed picture.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Every setter discards its value, so no watermark is drawn, unlike the SDK.
 */
public class WatermarkSetting {
    public enum WATERMARK_LOCATION { NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST }

    public WatermarkSetting(Context context) {
    }

    public WatermarkSetting setInJustDecodeBoundsEnabled(boolean enabled) {
        return this;
    }

    public WatermarkSetting setLocation(WATERMARK_LOCATION location) {
        return this;
    }

    public WatermarkSetting setAlpha(int alpha) {
        return this;
    }

    public WatermarkSetting setCustomPosition(float x, float y) {
        return this;
    }

    public WatermarkSetting setResourceId(int resourceId) {
        return this;
    }

    public WatermarkSetting setResourceBitmap(Bitmap bitmap) {
        return this;
    }

    public WatermarkSetting setCustomSize(int width, int height) {
        return this;
    }
}
