package com.baidu.location;

// Stand-in for Baidu Location's BDLocation: a platform fix (WGS84, not converted) and, when an
// address was asked for, what the platform Geocoder gives for it; type 62 when there is no fix.
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    private final int locType;
    private final double latitude;
    private final double longitude;
    String province;
    String city;
    String adCode;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
