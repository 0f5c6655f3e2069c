// Stand-in for ReactiveLocationProvider (android-reactive-location2 2.1): the served one asks the fused
// location provider of Google Play services (GoogleApiClient), a host these machines lack. This one is
// fed by Android's LocationManager (GPS and network providers) and Geocoder, which a run can feed.
package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.LocationRequest;
import io.reactivex.Observable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ReactiveLocationProvider {
    private static Geocoder geocoder;
    private static List<Object> geocoderFor;
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    /** Each fix of the enabled GPS or network provider, at the request's interval, until disposed. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationListener listener = emitter::onNext;
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Only the request's interval is used here; its priority, smallest
                    // displacement and update count are ignored, unlike the fused provider, which
                    // applies the whole request.
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
                }
            }
        });
    }

    public Observable<List<Address>> getReverseGeocodeObservable(Locale locale, double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() -> {
            List<Address> found = geocoder(context, locale).getFromLocation(latitude, longitude, maxResults);
            return found != null ? found : Collections.<Address>emptyList();
        });
    }

    /**
     * The Geocoder the lookups use: one per application and locale, so a run can feed its addresses
     * (under Robolectric: shadowOf(geocoder(app, Locale.getDefault())).setFromLocation(addresses)).
     */
    public static synchronized Geocoder geocoder(Context context, Locale locale) {
        List<Object> key = Arrays.asList(context.getApplicationContext(), locale);
        if (!key.equals(geocoderFor)) {
            geocoder = new Geocoder(context.getApplicationContext(), locale);
            geocoderFor = key;
        }
        return geocoder;
    }
}
