// Stand-in for the Google Maps Marker (play-services-maps): the served one is a handle on a marker
// drawn by the Google Play services map renderer, a host these machines lack; this one keeps its options.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() { return options.getPosition(); }
}
