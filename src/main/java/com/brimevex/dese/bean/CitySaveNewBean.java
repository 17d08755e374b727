/*
 * Holds three name lists nested one, two and three levels deep. The constructor stores the given
 * references without copying, and the getters return those same objects, so changes on either side
 * show through.
 */
package com.brimevex.dese.bean;

import java.util.ArrayList;

public class CitySaveNewBean {

    private ArrayList<String> provinceNameList;
    private ArrayList<ArrayList<String>> cityNameList;
    private ArrayList<ArrayList<ArrayList<String>>> areaNameList;

    /**
     * No null or size checks are made; the lists are kept exactly as passed, in the same order.
     */
    public CitySaveNewBean(ArrayList<String> provinceNameList, ArrayList<ArrayList<String>> cityNameList, ArrayList<ArrayList<ArrayList<String>>> areaNameList) {
        this.provinceNameList = provinceNameList;
        this.cityNameList = cityNameList;
        this.areaNameList = areaNameList;
    }

    public ArrayList<String> getProvinceNameList() {
        return provinceNameList;
    }

    public ArrayList<ArrayList<String>> getCityNameList() {
        return cityNameList;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getAreaNameList() {
        return areaNameList;
    }
}
