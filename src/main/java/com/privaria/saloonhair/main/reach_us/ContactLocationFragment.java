/*
 * Shows a map with one marker at a latitude and longitude read from string resources.
 * onViewCreated finds the MapView and calls initMap, which parses the coordinates, starts the view
 * and asks for the map asynchronously. When the map is ready, the callback drops a titled marker
 * and moves the camera there. The view's lifecycle calls are then forwarded from onResume, onPause
 * and onDestroyView, so mapView must be bound before any of them run.
 */
package com.privaria.saloonhair.main.reach_us;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;

public class ContactLocationFragment extends BaseFragment  {
    /**
     * Set in initMap before getMapAsync and read later by the ready callback, so it is never null
     * by the time the marker is added.
     */
    private LatLng location;
    private MapView mapView;

    public ContactLocationFragment() {
    }

    public static ContactLocationFragment newInstance() {
        return new ContactLocationFragment();
    }

    private void initMap(Bundle savedInstanceState) {

        // Double.parseDouble throws NumberFormatException if either resource is not a plain
        // number, which stops the map from being set up at all.
        double latitude = Double.parseDouble(getString(R.string.about_location_lat));
        double longitude = Double.parseDouble(getString(R.string.about_location_long));
        location = new LatLng(latitude, longitude);

        // MapView needs its lifecycle forwarded by hand (here, and in onPause, onResume and
        // onDestroyView). onCreate must run before getMapAsync, and onResume here starts rendering
        // at once.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            // If initialization throws, the trace is printed and setup goes on to request the map
            // anyway.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();

        }

        mapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.addMarker(new MarkerOptions().position(location).title(getResources().getString(R.string.privaria_spa)));
                // The camera jumps straight to zoom 15 on the marker, then animates out to zoom 10
                // over 2000 ms; the null callback means nothing is told when the animation ends.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15.0F));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(10.0F), 2000, null);
            }
        });
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_location;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before initMap, because initMap and every forwarded lifecycle call dereference
        // mapView.
        mapView = (MapView) view.findViewById(R.id.mapView);
        initMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own onPause, the reverse of the order used
        // in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }
}
