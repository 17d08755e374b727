/*
 * Describes the display perks of a noble rank. titleIcon, chatSkin and nicknameColor use "NONE" to
 * mean absent. Each of their has or get methods first rewrites a null or empty value to "NONE".
 * After any such call, the getter returns "NONE" rather than null, and the has method is true for
 * every other value. The integer perks count as present only when they are 1.
 */
package com.brimevex.http.bean;

import android.graphics.Color;
import android.text.TextUtils;

public class NobleBean {
    private String  type, svgaIcon, icon, chatSkin, name, nicknameColor,titleIcon;
    private int hasIntoNotice, hasSmallHornSkin, hasSmallHornColor;

    public String getSvgaIcon() {
        return svgaIcon;
    }

    public boolean hasIntoNotice() {
        return hasIntoNotice == 1;
    }

    public boolean hasSmallHornSkin() {
        return hasSmallHornSkin == 1;
    }

    public boolean hasSmallHornColor() {
        return hasSmallHornColor == 1;
    }

    public String getNobleCode() {
        return type;
    }

    /**
     * Replaces null with an empty string in the field itself, so later reads are empty as well.
     */
    public String getNobleName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public boolean hasTitleIcon(){
        if (TextUtils.isEmpty(titleIcon)){
            titleIcon = "NONE";
        }
        return !"NONE".equals(titleIcon);
    }

    public String getTitleIconCode(){
        if (TextUtils.isEmpty(titleIcon)){
            titleIcon = "NONE";
        }
        return titleIcon;
    }

    public String getIcon() {
        return icon;
    }

    public boolean hasChatSkin() {
        if (TextUtils.isEmpty(chatSkin)) {
            chatSkin = "NONE";
        }
        return !"NONE".equals(chatSkin);
    }

    public String getChatSkinType() {
        if (TextUtils.isEmpty(chatSkin)) {
            chatSkin = "NONE";
        }
        return chatSkin;
    }

    public boolean hasNicknameColor() {
        if (TextUtils.isEmpty(nicknameColor)) {
            nicknameColor = "NONE";
        }
        return !"NONE".equals(nicknameColor);
    }

    /**
     * Falls back to white when no colour is set. Otherwise it prefixes "#", so "FF8800" is parsed
     * as "#FF8800"; Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    public int getNicknameColor() {
        if (!hasNicknameColor()) {
            return Color.WHITE;
        }
        return Color.parseColor("#" + nicknameColor);
    }

    public String getCacheName() {
        return "MD5Util.";
    }
}
