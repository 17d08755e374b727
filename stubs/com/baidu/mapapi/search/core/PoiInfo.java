package com.baidu.mapapi.search.core;

// Stand-in for Baidu search's PoiInfo (a place near a location).
public class PoiInfo {
    private String name;
    private String address;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
