/*
 * Holds one shopping-cart line: quantity, integer price, a display price string, name, cover
 * image, identifiers and a selection flag, read through getters. Only qty and isSelect have
 * setters, so they are the two fields callers can change in place.
 */
package com.brimevex.http.bean;

public class ShoppingCartListBean {
    private int qty;
    private int price;
    private String priceShow;
    private String name;
    private String coverImage;
    private String tid;
    private int isSelect;
    private String productId;

    public String getPriceShow() {
        return priceShow;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTid() {
        return tid;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
