/*
 * Feeds the platform a GPS fix and a geocoder answer through Robolectric shadows. It then checks
 * that BdMapLocationUtils.startLocation reports that fix's coordinates and the geocoded city
 * through its callback within five seconds.
 */
package com.brimevex.dese.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class BdMapLocationUtilsTest {

    @Test
    public void reportsTheLocationThePlatformHolds() {
        AppHarness.backend();
        Context context = AppHarness.app();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        // The fix is stamped with the current time so it counts as a recent position.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("Hangzhou");
        address.setAdminArea("Zhejiang");
        // The geocoder shadow answers reverse lookups with this single address, and its locality
        // is the city the result must carry.
        shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Collections.singletonList(address));

        AtomicReference<BDLocation> got = new AtomicReference<>();
        BdMapLocationUtils.startLocation(context, got::set);
        assertTrue(AppHarness.idleUntil(() -> got.get() != null, 5000));
        // Coordinates are compared within 1e-6, so the reported fix must match the simulated one
        // to about six decimal places.
        assertEquals(30.25, got.get().getLatitude(), 1e-6);
        assertEquals(120.17, got.get().getLongitude(), 1e-6);
        assertEquals("Hangzhou", got.get().getCity());
    }
}
