/*
 * Wraps the withdrawal total and its list of PickRecordBean entries.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最终的数据bean
 */
public class PickRecordTotalBean {
    private String drawSum;
    private List<PickRecordBean> myDraws;

    /**
     * 获取提现总金额
     * @return 总金额字符串
     */
    public String getTotalPick() {
        return drawSum;
    }

    public List<PickRecordBean> getPickRecordList(){
        // Replaces a null list with an empty one and stores it, so callers never get null and
        // later calls return the same list instance.
        if (myDraws==null)
            myDraws = new ArrayList<>(0);
        return myDraws;
    }
}
