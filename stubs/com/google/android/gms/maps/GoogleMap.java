// Stand-in for the Google Maps GoogleMap (play-services-maps): the served class drives a map renderer
// that Google Play services loads on the device, a host these machines lack. This map is a plain view
// that keeps its markers, circles and camera and reports camera moves and clicks to the listeners set.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }

    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    /** What the map shows, for a run to look at (not getters: Kotlin would read them as the properties
     *  `markers` / `circles`, which inside `googleMap.apply {}` hide the app's own lists of those names). */
    public List<Marker> shownMarkers() { return markers; }

    public List<Circle> shownCircles() { return circles; }

    public CameraPosition getCameraPosition() { return camera; }

    /** Moves at once; the move and idle listeners hear of it on the main looper, as after a frame. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(view);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (moveListener != null) moveListener.onCameraMove();
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) { moveListener = listener; }

    /** A click on the map view reports the point at the centre of the camera. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        // The library passes the tapped point; here every click gives the camera target.
        view.setOnClickListener(listener == null ? null : v -> listener.onMapClick(camera.target));
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * No permission check here; the library throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public UiSettings getUiSettings() { return uiSettings; }
}
