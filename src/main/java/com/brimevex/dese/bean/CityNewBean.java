/*
 * Three-level location tree: a list of provinces, each holding cities, each holding a list of area
 * names. Getters rename the fields; for example, each level's name field is exposed as
 * getProvinceName or getCityName.
 */
package com.brimevex.dese.bean;

import java.util.ArrayList;
import java.util.List;

public class CityNewBean {


    /**
     * getProvinceList exposes this field; it stays null if the source has no such list.
     */
    private List<ProvinceBean> citylist;

    public List<ProvinceBean> getProvinceList() {
        return citylist;
    }

    /**
     * A province: its name plus its city list.
     */
    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getProvinceName() {
            return name;
        }

        public List<CityBean> getCityList() {
            return city;
        }
    }

    /**
     * A city: its name plus its area names; the getter returns the ArrayList field itself, not a
     * copy.
     */
    public static class CityBean {
        private String name;
        private ArrayList<String> area;

        public String getCityName() {
            return name;
        }

        public ArrayList<String> getAreaList() {
            return area;
        }
    }
}
