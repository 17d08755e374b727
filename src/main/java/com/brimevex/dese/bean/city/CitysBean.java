/*
 * Wraps a citycode list of ProvinceBean entries, reachable as a public field or through its
 * accessors.
 */
package com.brimevex.dese.bean.city;

import java.util.List;

public class CitysBean {

    public List<ProvinceBean> citycode;

    public List<ProvinceBean> getCitycode() {
        return citycode;
    }

    public void setCitycode(List<ProvinceBean> citycode) {
        this.citycode = citycode;
    }


}
