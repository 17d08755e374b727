package com.brimevex.dese.bean;

import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.util.CallReqTime;

import java.util.ArrayList;
import java.util.List;

public class ProductDataBean extends CallReqTime {

    private List<ProductBean> productions;
    private int userGrade;

    /**
     * On every call, this stamps each bean with this response's request time, overwriting any
     * earlier value. A response without productions gives an empty list.
     */
    public List<ProductBean> getProductions() {
        if (productions == null) {
            return new ArrayList<>();
        }
        for (ProductBean bean : productions) {
            bean.setReqTime(super.getReqTime());
        }
        return productions;
    }

    public int getUserGrade() {
        return userGrade;
    }
}
