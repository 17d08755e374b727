/*
 * Holds two lists of titles, those the user has and those not yet gained. Each list getter
 * replaces a null list with an empty one in the field, so it never returns null. TitleData turns
 * its 0/1 integer flags into booleans. setHasWear is its only mutator, writing inUse back as 1 or
 * 0.
 */
package com.brimevex.http.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTitleBean {

    private List<TitleData> myList, notHaveList;

    public List<TitleData> getHasGetTitleList() {
        if (myList == null) {
            myList = new ArrayList<>(0);
        }
        return myList;
    }

    public List<TitleData> getNotGetTitleList() {
        if (notHaveList == null) {
            notHaveList = new ArrayList<>(0);
        }
        return notHaveList;
    }

    public static class TitleData {
        /*
            inUse:    0 未使用	1 正在使用
            ifExpire: 0 未过期	1 已过期
         */
        private int inUse, ifExpire, validDays;
        private String code, icon, title, descs;

        public void setHasWear(boolean hasWear) {
            inUse = hasWear ? 1 : 0;
        }

        /**
         * A title counts as elite exactly when its icon is null or empty.
         */
        public boolean isEliteTitle() {
            return TextUtils.isEmpty(icon);
        }

        public boolean hasWear() {
            return inUse == 1;
        }

        public boolean hasExpire() {
            return ifExpire == 1;
        }

        public String getName() {
            return title;
        }

        public String getDescribe() {
            return descs;
        }

        public String getCode() {
            return code;
        }

        public String getIconUrl() {
            return icon;
        }

        public int getValidDays() {
            return validDays;
        }
    }
}
