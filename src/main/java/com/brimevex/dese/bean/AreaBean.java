/*
 * Read-only pair of area lists: getPopularCityList exposes popularList and getCountryList exposes
 * list, so the getter names differ from the field names.
 */
package com.brimevex.dese.bean;

import com.brimevex.http.bean.AreaChildBean;

import java.util.List;

public class AreaBean {

    private List<AreaChildBean> popularList;
    private List<AreaChildBean> list;

    public List<AreaChildBean> getPopularCityList() {
        return popularList;
    }

    public List<AreaChildBean> getCountryList() {
        return list;
    }
}
