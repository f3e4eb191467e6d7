// Stand-in for Google Play services maps (com.google.android.gms.maps.GoogleMap): the map shown
// by a MapView, keeping its markers and camera.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The markers and camera of one MapView; every change is drawn by that view.
 */
public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0F);

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.showMarker(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        mapView.placeMarkers();
    }

    /**
     * The camera reaches the new position when the animation's time is up.
     */
    public void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        // No frames are drawn in between: the camera jumps once durationMs has passed, and
        // onCancel never comes, though Play services cancels a running animation on a later move.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, durationMs);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
