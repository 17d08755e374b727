/*
 * Groups a RectificationAttach and a RedRoundInfoAttach for a live room's status behind getters;
 * either one is null when not filled.
 */
package com.brimevex.dese.bean;

import com.brimevex.im.attach.RectificationAttach;
import com.brimevex.im.attach.RedRoundInfoAttach;

public class LiveActStarusInfoBean {
    private RectificationAttach modifyData;
    private RedRoundInfoAttach redRoundInfo;

    public RectificationAttach getModifyData() {
        return modifyData;
    }

    public RedRoundInfoAttach getRedRoundInfo() {
        return redRoundInfo;
    }

}
