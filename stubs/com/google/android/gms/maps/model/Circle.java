// Stand-in for the Google Maps Circle (play-services-maps): the served one is a handle on a circle
// drawn by the Google Play services map renderer, a host these machines lack; this one keeps its options.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() { return options.getCenter(); }

    public double getRadius() { return options.getRadius(); }
}
