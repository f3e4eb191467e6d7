/*
 * Checks the reach-us screen of ChoseActivity, with its two tabs, contact labels and salon map,
 * and the map that HomeActivity opens from its toolbar. Both screens share assertSalonOnMap, which
 * checks the marker, compares the camera's first position with string resources, and checks the
 * zoom after the screen's timed camera move. The backend is started before each test.
 */
package com.privaria.saloonhair;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.main.reach_us.LocationInMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reach us (its Social and Location tabs) and the map from the home toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ReachUsTest {

    @Before
    public void startBackend() {
        TestSupport.startBackend();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The salon's marker is drawn; the camera starts on it at zoom 15, then eases out to 10. */
    private static void assertSalonOnMap(Activity activity) {
        MapView mapView = (MapView) activity.findViewById(R.id.mapView);
        assertTrue(LoginTest.shows(mapView, activity.getString(R.string.privaria_spa)));
        // A one-slot array lets the anonymous callback hand the map out, since it can capture only
        // effectively final locals.
        final GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // getMapAsync delivers the map through the main looper, so map[0] is null until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        CameraPosition camera = map[0].getCameraPosition();
        // The expected target is parsed from the same string resources, with a tolerance of 1e-9
        // for the conversion to double.
        assertEquals(Double.parseDouble(activity.getString(R.string.about_location_lat)), camera.target.latitude, 1e-9);
        assertEquals(Double.parseDouble(activity.getString(R.string.about_location_long)), camera.target.longitude, 1e-9);
        assertEquals(15.0F, camera.zoom, 0);
        // Advancing the paused clock 2000 ms runs the delayed zoom out; a check before this would
        // still see 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(10.0F, map[0].getCameraPosition().zoom, 0);
    }

    @Test
    public void reachUsShowsContactsAndSalonOnMap() {
        // Only the extra matters here: position 6 opens the screen with the social and location
        // tabs.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("PREF_KEY_POSITION", 6);
        ActivityController<ChoseActivity> controller = Robolectric.buildActivity(ChoseActivity.class, intent).setup();
        ChoseActivity chose = controller.get();
        TabLayout tabs = (TabLayout) chose.findViewById(R.id.tab_layout);
        assertEquals(chose.getString(R.string.social), tabs.getTabAt(0).getText().toString());
        assertEquals(chose.getString(R.string.location), tabs.getTabAt(1).getText().toString());
        // The contact labels show the resource strings unchanged.
        assertEquals(chose.getString(R.string.about_company), text(chose, R.id.lblCompanyName));
        assertEquals(chose.getString(R.string.about_address), text(chose, R.id.lblAddress));
        assertEquals(chose.getString(R.string.about_phone), text(chose, R.id.lblPhone));
        assertEquals(chose.getString(R.string.about_email), text(chose, R.id.lblEmail));

        // The map sits on the Location tab, which is shown once the tab is selected and the looper
        // is idled.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertSalonOnMap(chose);

        // Leaving the screen lets the map go
        MapView mapView = (MapView) chose.findViewById(R.id.mapView);
        // Tearing down through destroy lets the MapView release its map, after which the marker is
        // no longer shown.
        controller.pause().stop().destroy();
        assertFalse(LoginTest.shows(mapView, chose.getString(R.string.privaria_spa)));
    }

    @Test
    public void homeFindPlaceOpensMap() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // clickMenuItem runs the options handler for the find-place item, which starts the map
        // activity.
        shadowOf(home).clickMenuItem(R.id.action_find_place);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LocationInMapActivity.class.getName(), started.getComponent().getClassName());

        LocationInMapActivity map = Robolectric.buildActivity(LocationInMapActivity.class, started).setup().get();
        assertEquals(map.getString(R.string.location_our), text(map, R.id.tb_tv_title));
        assertSalonOnMap(map);
    }
}
