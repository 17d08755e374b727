/*
 * Read-only order line with quantity, coin price, product name and cover image; totalFee is held
 * but has no getter here.
 */
package com.brimevex.http.bean;

public class TabOrderDetail {
    private int qty; //数量
    private int price; //币的价格
    private String productCoverImage; //图片地址
    private String productName; //商品名称
    private int totalFee; //商品单价 --- 已换算同 总金额 price 字段剩余币单位一致的，受币折扣影响

    public int getQty() {
        return qty;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCoverImage() {
        return productCoverImage;
    }
}
