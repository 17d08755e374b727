/*
 * Extends TotalMoneyBean with an order's delivery address, one product detail and the product
 * list. hasExpressInfo is returned as the raw integer, not as a boolean. setAddress is the only
 * mutator, letting a caller replace the address.
 */
package com.brimevex.http.bean;

import java.util.List;

public class OrderDetailBean extends TotalMoneyBean {

    private int           hasExpressInfo;
    private AddressBean   address;
    private ShoppingCartListBean productDetail;
    private List<ShoppingCartListBean> productList;

    public List<ShoppingCartListBean> getProductList() {
        return productList;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public ShoppingCartListBean getProductDetail() {
        return productDetail;
    }

    public int getHasExpressInfo() {
        return hasExpressInfo;
    }
}
