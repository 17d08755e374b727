/*
 * Groups the lucky numbers a user received in one payment with the time of that payment.
 */
package com.brimevex.http.bean.treasure;

import java.util.List;

public class TreasurePayTimeBean {

    /** 支付时间 */
    private String createTime;
    /** 幸运号码 */
    private List<TreasureLuckyBean> luckyNoList;

    /** 此次购买时间 */
    public String getCreateTime() {
        // A 23-character time gains a trailing ";" once, and the result is written back to the
        // field.
        if (createTime.length() == 23) {
            createTime += ";";
        }
        return createTime;
    }

    /** 幸运号码列表 */
    public List<TreasureLuckyBean> getLuckyNumberList() {
        return luckyNoList;
    }
}
