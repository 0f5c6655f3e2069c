package com.alsavo.auction.view.filters;

import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the platform's geocoding service, a host these machines lack (Robolectric's own
 * Geocoder shadow answers no name lookups): a run's addresses, the nearest one for a point and those
 * whose line holds the name for a name.
 */
@Implements(Geocoder.class)
public class GeocoderHost {
    /**
     * Static, so a test can fill it before any Geocoder is built. It is shared by every instance
     * and emptied by the tests.
     */
    static final List<Address> ADDRESSES = new ArrayList<>();

    static void add(String line, double lat, double lng) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLatitude(lat);
        address.setLongitude(lng);
        ADDRESSES.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        // Reports the service present, since apps check this before geocoding.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
        List<Address> found = new ArrayList<>(ADDRESSES);
        // Sorts nearest first by plain distance in degrees, not on the sphere. That is enough to
        // rank points that lie far apart.
        found.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - lat, a.getLongitude() - lng)));
        // At most max results, and an empty list when nothing is stored.
        return found.subList(0, Math.min(max, found.size()));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        List<Address> found = new ArrayList<>();
        // A case-sensitive match on the first address line, in insertion order, up to max.
        for (Address a : ADDRESSES) if (found.size() < max && a.getAddressLine(0).contains(name)) found.add(a);
        return found;
    }
}
