package com.brimevex.dese.constant;

import android.text.TextUtils;

/**
 * Elite title and top-list codes: 1 money god, 2 rich people, 3 best fans, 4 best fans group.
 */
public interface TitleType {

    /**
     * Empty or unknown codes give 0.
     */
    static int resolve(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "money_god":
                return 1;
            case "rich_people":
                return 2;
            case "best_fans":
                return 3;
            case "best_fans_group":
                return 4;
        }
        return 0;
    }
}
