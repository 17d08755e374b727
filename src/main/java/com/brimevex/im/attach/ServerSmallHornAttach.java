/*
 * Supplies the small horn message's text color and border skin code, falling back to white and
 * "default".
 */
package com.brimevex.im.attach;

import android.graphics.Color;
import android.text.TextUtils;

public class ServerSmallHornAttach extends ServerAttach {

    private String colorValue;//字体颜色值，不带#，如"B28CE3"

    private String colorBorderCode;//字体颜色边框皮肤code，为空时，取"default"的样式

    public int getMsgTextColor() {
        // Only exactly six characters are accepted, so "B28CE3" becomes "#B28CE3"; null or any
        // other length gives white.
        if (colorValue == null || colorValue.length() != 6) {
            return Color.WHITE;
        }
        return Color.parseColor(colorValue.startsWith("#") ? colorValue : "#" + colorValue);
    }

    public String getMsgTextSkin() {
        if (TextUtils.isEmpty(colorBorderCode)) {
            return "default";
        }
        return colorBorderCode;
    }
}
