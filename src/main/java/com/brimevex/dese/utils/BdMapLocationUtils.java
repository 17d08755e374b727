/*
 * Requests one Baidu location fix and passes it along. The listener stops the client on its first
 * fix, gives the result to the caller's callback and caches the city name and coordinates in
 * shared preferences. When the fix has both a district code and a city name, the listener also
 * asks the server for a city code. A non-null reply stores that code and then posts the full
 * location to a save endpoint, so the save request always follows a successful lookup. Errors from
 * both requests are ignored.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BdMapLocationUtils {

    /**
     * Builds a new LocationClient on every call; the 3000 ms scan span would repeat fixes, but the
     * listener stops the client on the first one, so each call delivers at most one callback.
     */
    public static void startLocation(Context context, LocationCallback callback) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Results use the "bd09ll" coordinate system, so the longitude and latitude that are
        // cached and posted later are in that system.
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        // Address data is required because getAdCode and getCity drive the city-code lookup.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);

        LocationClient locationClient = new LocationClient(context);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new MyLocationListener(context, callback, locationClient));
        // requestLocation applies only to a running client; otherwise start() begins scanning.
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    /**
     * Posts the fix's district code and expects an AreaChildBean whose code is the city code.
     */
    private static void requestCityCode(Context context, BDLocation location) {
        Map<String, Object> map = new HashMap<>();
        map.put("countyCode", location.getAdCode());
        HttpUtil.getInstance().post(context, "/ely/tfCity/getCityCodeByCountyCode", map, "city", new ResultCallback<AreaChildBean>() {
            @Override
            public void onError(String errorCode, String message) {
            }

            @Override
            public void onResponse(String code, String message, AreaChildBean data) {
                // Null data means the lookup gave nothing, so no city code is cached and the save
                // request is skipped.
                if (data != null) {
                    SPUtil.putString(context, "LOCATION_CITY_CODE", data.getCode());
                    // Called from here so that the save request carries the resolved city code.
                    requestSaveLocation(context, location, data.getCode());
                }
            }
        });
    }

    /**
     * The province code is sent empty, and the coordinates are sent as decimal strings such as
     * "116.4".
     */
    private static void requestSaveLocation(Context context, BDLocation location, String cityCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("geoProvinceCode", "");
        map.put("geoProvinceName", location.getProvince());
        map.put("geoCityCode", cityCode);
        map.put("geoCityName", location.getCity());
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("latitude", String.valueOf(location.getLatitude()));
        HttpUtil.getInstance().post(context, "/ely/deseUser/saveLocation", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String message) {
            }

            @Override
            public void onResponse(String code, String msg, String data) {
            }
        });
    }

    @FunctionalInterface
    public interface LocationCallback {
        /**
         * Receives the raw fix before any server request begins.
         */
        void onResult(BDLocation location);
    }

    /**
     * Keeps the client that registered it so it can stop that client on first delivery.
     */
    private static class MyLocationListener extends BDAbstractLocationListener {

        private final Context context;
        private final LocationCallback callback;
        private final LocationClient locationClient;

        private MyLocationListener(Context context, LocationCallback callback, LocationClient locationClient) {
            this.context = context;
            this.callback = callback;
            this.locationClient = locationClient;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping before the null check means even a null delivery ends the scan.
            locationClient.stop();
            if (bdLocation == null) return;
            if (callback != null) {
                callback.onResult(bdLocation);
            }

            // The lookup needs both values to be non-empty; the three cached keys below are
            // written either way.
            if (!TextUtils.isEmpty(bdLocation.getAdCode()) && !TextUtils.isEmpty(bdLocation.getCity())) {
                requestCityCode(context, bdLocation);
            }
            // These keys are written at once, while LOCATION_CITY_CODE is written only when the
            // lookup returns, so it can lag behind or still hold an earlier city's code.
            SPUtil.putString(context, "LOCATION_CITY_NAME", bdLocation.getCity());
            SPUtil.putString(context, "LOCATION_LONGITUDE", String.valueOf(bdLocation.getLongitude()));
            SPUtil.putString(context, "LOCATION_LATITUDE", String.valueOf(bdLocation.getLatitude()));
        }
    }

}
