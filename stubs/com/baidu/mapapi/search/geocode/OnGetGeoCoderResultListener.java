package com.baidu.mapapi.search.geocode;

// Stand-in for Baidu's geocoder result listener.
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
