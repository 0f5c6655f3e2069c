/*
 * Turns map coordinates into readable address text. The Context and LatLng overload of getAddress
 * reverse-geocodes through ReactiveLocationProvider and emits each Address it finds. The Address
 * and Locale overload renders one Address as a string. getFormattedAddress chains the two, using
 * the device's default locale for both the lookup and the formatting.
 */
package com.alsavo.auction.data;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.Locale;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class AddressHelper {
    public static final int ADDRESS_MAX_NUMBER = 1;

    public static Observable<Address> getAddress(Context context, LatLng latLng) {
        // A null context or null coordinates give an empty stream rather than an error. Otherwise
        // the geocoder's result list is flattened, so each Address is emitted on its own.
        return (context != null && latLng != null) ?
                new ReactiveLocationProvider(context)
                        .getReverseGeocodeObservable(Locale.getDefault(), latLng.latitude,
                                latLng.longitude, ADDRESS_MAX_NUMBER)
                        .flatMap(Observable::fromIterable)
                :
                Observable.empty();
    }

    public static String getAddress(Address address, Locale locale) {
        if (address == null) return "";

        StringBuilder stringBuilder = new StringBuilder();

        // For Russian, the output is street plus house number, for example street and 12 give
        // "street, 12". Parts that are empty or hold the text "null" are left out.
        if (locale.getLanguage().equals("ru") && address.getThoroughfare() != null) {
            String thoroughfare = address.getThoroughfare();
            String subThoroughfare = address.getSubThoroughfare();

            if (!TextUtils.isEmpty(thoroughfare) && !thoroughfare.equals("null")) {
                stringBuilder.append(thoroughfare);

                if (!TextUtils.isEmpty(subThoroughfare) && !subThoroughfare.equals("null")) {
                    stringBuilder.append(", ").append(subThoroughfare);
                }
            }
        } else {
            // Other locales use the first address line; if that line is empty the result is "".
            if (!TextUtils.isEmpty(address.getAddressLine(0))) {
                stringBuilder.append(address.getAddressLine(0));
            }
        }
        return stringBuilder.toString();
    }

    public static Observable<String> getFormattedAddress(Context context, LatLng latLng) {
        return getAddress(context, latLng).map(address -> AddressHelper.getAddress(address, Locale.getDefault()));
    }

}
