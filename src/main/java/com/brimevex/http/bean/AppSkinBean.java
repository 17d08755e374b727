/*
 * Describes one tab skin: its label, normal and selected icon URLs, and normal and selected text
 * colours given as hex strings. The colour getters turn those strings into ARGB ints with
 * fallbacks, and the type strings "search" and "shop" pick out special skins.
 */
package com.brimevex.http.bean;

import android.graphics.Color;

/**
 *
 * App皮肤
 *
 */
public class AppSkinBean {

    private int id;
    private String appType;
    private String name;
    private String type;
    private String icon;
    private String iconSelected;
    private String fontColor;
    private String fontColorSelected;
    private int sort;
    private int status;
    private boolean ifDel;

    public boolean isSearchSkin() {
        return "search".equals(type);
    }

    public boolean isShopSkin() {
        return "shop".equals(type);
    }

    public String getTabText() {
        return name;
    }

    public String getIconNormalUrl() {
        return icon;
    }

    public String getIconSelectUrl() {
        return iconSelected;
    }

    public int getTextColorNormal() {
        if (fontColor == null) {
            return 0xff999999;
        }

        // Only 6 or 7 characters are accepted; anything else, such as "fff", falls back to opaque
        // grey 0xff999999.
        if (fontColor.length() < 6 || fontColor.length() > 7) {
            return 0xff999999;
        }

        if (fontColor.length() == 6) {
            // A bare value such as "333333" is stored back as "#333333", so later calls skip this
            // step; Color.parseColor throws IllegalArgumentException for text it cannot parse.
            fontColor = "#" + fontColor;
        }
        return Color.parseColor(fontColor);
    }

    public int getTextColorSelect() {
        if (fontColorSelected == null) {
            // Same rules as the normal colour, but the fallback here is 0xff00ab7a.
            return 0xff00ab7a;
        }

        if (fontColorSelected.length() < 6 || fontColorSelected.length() > 7) {
            return 0xff00ab7a;
        }

        if (fontColorSelected.length() == 6) {
            fontColorSelected = "#" + fontColorSelected;
        }

        return Color.parseColor(fontColorSelected);
    }

}
