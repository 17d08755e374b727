package com.baidu.mapapi.search.poi;

// Stand-in for Baidu's PoiSearch: only created and released by the code, never asked.
public class PoiSearch {
    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
    }
}
