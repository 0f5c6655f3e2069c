// Stand-in for the Google Maps MapView (play-services-maps): the served view shows a map that Google
// Play services renders on the device, a host these machines lack. This one is a plain FrameLayout
// with a GoogleMap stand-in on it.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These are empty here; the real MapView needs its lifecycle calls forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    /** The map is ready once this view is laid out: the callback runs on the main looper then. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
