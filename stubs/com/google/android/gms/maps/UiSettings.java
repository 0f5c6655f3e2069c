// Stand-in for the Google Maps UiSettings (play-services-maps): the served class forwards to the map
// renderer of Google Play services, a host these machines lack; this one holds the switches set.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls = true;
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
}
