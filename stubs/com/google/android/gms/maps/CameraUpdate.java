// Stand-in for the Google Maps CameraUpdate (play-services-maps): the served one wraps an object of
// the Google Play services map renderer, a host these machines lack; this one says where to look.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private static final float MAX_ZOOM = 21f;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Bounds are fitted into the map view less the padding (256 dp tiles, Mercator), as on a device. */
    CameraPosition apply(View view) {
        if (bounds == null) return CameraPosition.fromLatLngZoom(target, zoom);
        int w = view.getWidth() - 2 * padding, h = view.getHeight() - 2 * padding;
        if (w <= 0 || h <= 0) throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        double tile = 256 * view.getResources().getDisplayMetrics().density;
        double lng = bounds.northeast.longitude - bounds.southwest.longitude;
        double y = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
        double fit = Math.min(log2(w * 360 / (tile * (lng < 0 ? lng + 360 : lng))), log2(h * 2 * Math.PI / (tile * y)));
        return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.min(MAX_ZOOM, fit));
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
