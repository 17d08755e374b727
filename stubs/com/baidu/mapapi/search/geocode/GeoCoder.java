package com.baidu.mapapi.search.geocode;

// Stand-in for Baidu's GeoCoder: reverse geocoding is handed to the platform's android.location.Geocoder
// held by SDKInitializer (the radius is not applied); each page of its addresses becomes a page of
// places, delivered on the main thread.

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Geocoder geocoder = SDKInitializer.getGeocoder();
        if (option == null || option.location == null) return false;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        // Paging is done by over-fetching: page 2 of size 10 asks the Geocoder for 30 addresses
        // and keeps indices 20 to 29.
        int size = Math.max(option.pageSize, 1), from = Math.max(option.pageNum, 0) * size;
        try {
            // The platform lookup runs on the calling thread and can block on the network, unlike
            // the SDK's asynchronous request; only the delivery is posted to the main thread.
            List<Address> found = geocoder != null ? geocoder.getFromLocation(
                    option.location.latitude, option.location.longitude, from + size) : null;
            if (found == null || found.isEmpty()) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.poiList = new ArrayList<>();
                for (int i = from; i < Math.min(found.size(), from + size); i++) {
                    result.poiList.add(toPoi(found.get(i)));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    private static PoiInfo toPoi(Address a) {
        PoiInfo info = new PoiInfo();
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        info.setName(a.getFeatureName() != null ? a.getFeatureName() : line);
        info.setAddress(line);
        info.setCity(a.getLocality());
        return info;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
