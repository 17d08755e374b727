/*
 * Maps sex role codes, given as integer text, decimal text or a letter, to a number or a drawable.
 */
package com.brimevex.dese.constant;

import android.text.TextUtils;

import com.zhkate.fzzuxb.R;

/**
 * Sex role codes.
 */
public interface SexRoleType {

    /**
     * Null or empty gives 0; "1", "1.0" and "S" give 1, "2", "2.0" and "M" give 2; anything else,
     * such as "s" or "3", gives 0.
     */
    public static int resolve(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "1":
            case "1.0":
            case "S":
                return 1;
            case "2":
            case "2.0":
            case "M":
                return 2;
        }
        return 0;
    }

    /**
     * Uses the same grouping as resolve to pick the s, m or o drawable; unmatched codes fall back
     * to o.
     */
    public static int getSexRoleRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_sex_role_o;
        }
        switch (type) {
            case "1":
            case "1.0":
            case "S":
                return R.drawable.ic_sex_role_s;
            case "2":
            case "2.0":
            case "M":
                return R.drawable.ic_sex_role_m;
        }
        return R.drawable.ic_sex_role_o;
    }
}
