// Stand-in for Google Play services maps (com.google.android.gms.maps.MapView): a view that draws
// its map's markers, placed around the camera, as labels on a plain background.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

/**
 * Its owner forwards onCreate, onResume, onPause and onDestroy; the map is made in onCreate and
 * handed out, on the main thread, to each getMapAsync caller. Markers are placed only while
 * resumed; onDestroy lets go of the map and its markers.
 */
public class MapView extends FrameLayout {

    private GoogleMap map;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is ignored, so the camera always starts over; Play services restores
        // the saved map state from it.
        map = new GoogleMap(this);
        setBackgroundColor(Color.rgb(229, 227, 223));
    }

    public void onResume() {
        resumed = true;
        placeMarkers();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        map = null;
        removeAllViews();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Before onCreate or after onDestroy the callback gets null; Play services hands over a
        // map only once one exists.
        final GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(ready);
            }
        });
    }

    void showMarker(Marker marker) {
        TextView label = new TextView(getContext());
        label.setText(marker.getTitle());
        label.setTextColor(Color.rgb(200, 30, 30));
        label.setTag(marker);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeMarkers();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMarkers();
    }

    /**
     * Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each zoom level.
     */
    void placeMarkers() {
        if (map == null || !resumed) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            Marker marker = (Marker) label.getTag();
            double x = (marker.getPosition().longitude - camera.target.longitude) / 360 * scale;
            double y = (mercator(camera.target.latitude) - mercator(marker.getPosition().latitude)) * scale;
            label.setTranslationX((float) (getWidth() / 2 + x - label.getWidth() / 2));
            label.setTranslationY((float) (getHeight() / 2 + y - label.getHeight()));
        }
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
