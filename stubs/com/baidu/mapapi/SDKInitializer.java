package com.baidu.mapapi;

// Stand-in for Baidu Map's SDKInitializer: holds the app's one platform android.location.Geocoder,
// which the location and search stand-ins hand their lookups to.

import android.content.Context;
import android.location.Geocoder;

public final class SDKInitializer {
    private static Geocoder sGeocoder;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context context) {
        sGeocoder = new Geocoder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Locations are reported in the platform's coordinates, whatever type is set. */
    public static void setCoordType(CoordType type) {
    }

    /** The platform Geocoder, or null before initialize or where the platform has none. */
    public static synchronized Geocoder getGeocoder() {
        return Geocoder.isPresent() ? sGeocoder : null;
    }
}
