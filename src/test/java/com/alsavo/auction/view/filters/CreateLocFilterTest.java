/*
 * Checks the add-a-place screen, opened from the saved-places list, against the GeocoderHost
 * shadow that @Config installs. A reverse lookup of the map centre fills the address field, and
 * typing part of an address lists matching tips. Tapping a tip moves the camera. Saving a named
 * place stores that tip's address and point, and the name appears in the list once the result
 * returns.
 */
package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import com.alsavo.auction.view.create.CreateLocFilterActivity;
import com.alsavo.auction.view.filters.location.LocationFilterActivity;
import com.alsavo.standin.StandInServer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(StandInRunner.class)
@Config(shadows = GeocoderHost.class)
public class CreateLocFilterTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
        // ADDRESSES is a static list that every test using the shadow shares, so it is emptied
        // after each run to keep one test's addresses out of the next.
        GeocoderHost.ADDRESSES.clear();
    }

    /** The map centre's address fills in, a typed address's tip moves the camera, and the named place is saved and listed. */
    @Test
    public void typedAddressTipMovesTheMapAndTheNamedPlaceIsSaved() throws Exception {
        server = StandInRunner.startServer();
        // The two addresses lie far apart, and the reverse lookup sorts by straight-line distance
        // in degrees, so the one that fills the field is simply the one nearer the map centre.
        GeocoderHost.add("Khreshchatyk 1, Kyiv", 50.45, 30.52);
        GeocoderHost.add("Rynok Square 1, Lviv", 49.84, 24.03);
        Filters.signIn("customer@example.com", "customer1");
        Filters.startApp();

        Activity places = Robolectric.buildActivity(LocationFilterActivity.class).setup().get();
        places.findViewById(R.id.btnAdd).performClick();
        IntentForResult next = shadowOf(places).getNextStartedActivityForResult();
        CreateLocFilterActivity add = Robolectric.buildActivity(CreateLocFilterActivity.class, next.intent).setup().get();
        EditText address = add.findViewById(R.id.etAddress);
        // The field is filled by reverse-geocoding the map's starting centre, and the test expects
        // the Kyiv address as the nearer of the two.
        await(() -> address.getText().toString().equals("Khreshchatyk 1, Kyiv"));
        // getFromLocationName keeps addresses whose line contains the typed text, so "Rynok"
        // matches the Lviv address only.
        address.setText("Rynok");
        await(() -> text(add, "Rynok Square 1, Lviv") != null);
        Filters.click(add, "Rynok Square 1, Lviv");
        // A one-element array lets the callback, which may only capture effectively final
        // variables, hand back the map.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) add.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        // The camera target must now be the tapped tip's latitude of 49.84, not the starting
        // centre.
        assertEquals(49.84, map[0].getCameraPosition().target.latitude, 1e-6);
        ((TextView) add.findViewById(R.id.etLocationName)).setText("Shop");
        add.findViewById(R.id.btnSave).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        List<LocationFilterEntity> saved = Filters.dataManager().getLocationFilters();
        // The first stored place must carry the tip's full address and its longitude of 24.03, so
        // what was stored is the tapped tip, not the typed text.
        assertEquals("Rynok Square 1, Lviv", saved.get(0).getAddress());
        assertEquals(24.03, saved.get(0).getLng(), 1e-6);
        // Handing the OK result back makes the places list reload and show the new name.
        shadowOf(places).receiveResult(next.intent, Activity.RESULT_OK, null);
        await(() -> text(places, "Shop") != null);
    }
}
