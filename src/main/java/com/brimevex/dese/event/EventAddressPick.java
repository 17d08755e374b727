/*
 * Immutable event that carries a picked address together with its list position, both set once in
 * the constructor.
 */
package com.brimevex.dese.event;

import com.brimevex.http.bean.AddressBean;

/**
 * 地址选择事件
 */

public class EventAddressPick {
    /**
     * Position as given by the sender; it is not range-checked here.
     */
    private final int position;
    private final AddressBean addressBean;

    public EventAddressPick(int position, AddressBean addressBean) {
        this.position = position;
        this.addressBean = addressBean;
    }

    public int getPosition() {
        return position;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
