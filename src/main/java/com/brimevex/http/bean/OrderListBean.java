/*
 * Records one order in an order list: its times, express delivery contact and tracking fields,
 * payment type, status as both code and display name, fee totals and per-item details. Every
 * getter returns its field unchanged. isTreasureOrder is the only derived value.
 */
package com.brimevex.http.bean;

import java.util.List;

public class OrderListBean {
    private String createTime, orderNo, expressCompany, expressNo, expressUser, expressPhone,
            expressAdress, payType, payTypeName, status, statusName, tid, outTradeNo,
            orderType,payTime;
    /**
     * The fees are plain ints with no unit applied here. cancelLastSec is passed through as is by
     * getCancelLastSec.
     */
    private int cancelLastSec, totalFee, expressFee, productTotalFee;
    private List<TabOrderDetail> details;

    /**
     * True only for exactly "treasure"; null or any other casing gives false.
     */
    public boolean isTreasureOrder() {
        return "treasure".equals(orderType);
    }

    public String getPayTime() {
        return payTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getCancelLastSec() {
        return cancelLastSec;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayType() {
        return payType;
    }

    public String getExpressUser() {
        return expressUser;
    }

    public String getExpressAdress() {
        return expressAdress;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public String getTid() {
        return tid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getExpressFee() {
        return expressFee;
    }

    public int getProductTotalFee() {
        return productTotalFee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getStatus() {
        return status;
    }

    public List<TabOrderDetail> getDetails() {
        return details;
    }
}
