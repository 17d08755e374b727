/*
 * Turns a constellation code string into Android resource ids, with one method for drawables and
 * one for strings. Both run an exact string switch over "1" to "12" after a null check, so a given
 * code picks matching entries in each. They differ only in what an unmatched code returns.
 */
package com.brimevex.dese.constant;

import com.zhkate.fzzuxb.R;

/**
 * Constellation codes "1" to "12".
 */
public interface ConstellationType {

    /**
     * Maps "1" to "12" to a drawable. Null, "" and anything else, including "01" or "1.0", return
     * 0, so callers must treat 0 as no image.
     */
    public static int getDrawableRes(String type) {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (type == null) {
            return 0;
        }
        switch (type) {
            // Case "1" maps to the _01_ drawable, and each later case keeps this order, so "10"
            // gives the _10_ drawable.
            case "1":
                return R.drawable.ic_constellation_01_mojie;
            case "2":
                return R.drawable.ic_constellation_02_shuiping;
            case "3":
                return R.drawable.ic_constellation_03_shuangyu;
            case "4":
                return R.drawable.ic_constellation_04_baiyang;
            case "5":
                return R.drawable.ic_constellation_05_jinniu;
            case "6":
                return R.drawable.ic_constellation_06_shuangzi;
            case "7":
                return R.drawable.ic_constellation_07_juxie;
            case "8":
                return R.drawable.ic_constellation_08_shizi;
            case "9":
                return R.drawable.ic_constellation_09_chunv;
            case "10":
                return R.drawable.ic_constellation_10_tiancheng;
            case "11":
                return R.drawable.ic_constellation_11_tianxie;
            case "12":
                return R.drawable.ic_constellation_12_sheshou;
            // The explicit "" case changes nothing, since default returns the same 0.
            case "":
            default:
                return 0;
        }
    }

    /**
     * Unlike getDrawableRes, the fallback here has two forms. Null returns text364, while any
     * other unmatched value, including "", returns unknown.
     */
    public static int getStringRes(String type) {
        // This check runs before the switch, which would otherwise throw NullPointerException on
        // null.
        if (type == null) {
            return R.string.text364;
        }
        switch (type) {
            case "1":
                return R.string.constellation_01;
            case "2":
                return R.string.constellation_02;
            case "3":
                return R.string.constellation_03;
            case "4":
                return R.string.constellation_04;
            case "5":
                return R.string.constellation_05;
            case "6":
                return R.string.constellation_06;
            case "7":
                return R.string.constellation_07;
            case "8":
                return R.string.constellation_08;
            case "9":
                return R.string.constellation_09;
            case "10":
                return R.string.constellation_10;
            case "11":
                return R.string.constellation_11;
            case "12":
                return R.string.constellation_12;
            // "13", "0" and "1.0" all land here.
            default:
                return R.string.unknown;
        }
    }
}
