// Stand-in for the Google Maps BitmapDescriptorFactory (play-services-maps): the served one asks a
// delegate that Google Play services installs on the device, a host these machines lack. The served
// BitmapDescriptor is kept; here it wraps the bitmap itself.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }
}
