/*
 * Event carrying a city list. The getter returns the very list reference passed in, so a change
 * made by any holder shows for all.
 */
package com.brimevex.dese.event;

import com.brimevex.http.bean.AreaChildBean;

import java.util.ArrayList;

/**
 * 设置城市列表事件
 */

public class EventCityListSet {
    private final ArrayList<AreaChildBean> cityList;

    public EventCityListSet(ArrayList<AreaChildBean> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<AreaChildBean> getCityList() {
        return cityList;
    }
}
