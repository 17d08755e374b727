/*
 * Maps a sex code string to an int code and to an icon drawable; empty or unrecognised input falls
 * back to 0 and to the other icon.
 */
package com.brimevex.dese.constant;

import android.text.TextUtils;

import com.zhkate.fzzuxb.R;

/**
 * Sex codes.
 */
public interface SexType {

    /**
     * Only the exact strings "1", "2" and "3" match, so "2.0" resolves to 0.
     */
    public static int resolve(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
        }
        return 0;
    }


    public static int getSexRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_sex_type_other;
        }
        // Float forms such as "2.0" match here too; codes 0 and 3 share the other icon.
        switch (type) {
            case "0.0":
            case "0":
                return R.drawable.ic_sex_type_other;
            case "1.0":
            case "1":
                return R.drawable.ic_sex_type_man;
            case "2.0":
            case "2":
                return R.drawable.ic_sex_type_woman;
            case "3.0":
            case "3":
                return R.drawable.ic_sex_type_other;
        }
        return R.drawable.ic_sex_type_other;
    }

}
