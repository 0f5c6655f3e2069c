/*
 * Checks the contractor's location filter for tenders, with category 11 chosen and two saved
 * places. Picking one place must draw just its marker and circle. Saving must store that place's
 * id and the CUSTOMER type. The reloaded tender list then keeps the tender beside that place and
 * drops the one at the other place.
 */
package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType;
import com.alsavo.auction.view.contractor.ContractorActivity;
import com.alsavo.auction.view.filters.tender.LocationFilterForTendersActivity;
import com.alsavo.standin.StandInServer;
import com.google.android.gms.maps.GoogleMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(StandInRunner.class)
public class LocationFilterForTendersTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The contractor picks a saved place for tenders and saves; the tender list reloads around it. */
    @Test
    public void savedPlaceNarrowsTheTenderList() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("customer@example.com", "customer1");
        Filters.tender(11, "Near tender", 50.451, 30.521);
        // The near tender lies a thousandth of a degree from Home, while the far one sits exactly
        // on the Lviv place, so it would show only if the list followed the wrong place.
        Filters.tender(11, "Far tender", 49.84, 24.03);
        Filters.signIn("contractor@example.com", "contractor1");
        Filters.startApp();
        // Both tenders are in category 11, so once it is checked the category filter keeps both
        // and only the place decides.
        Filters.checkCategory(11);
        Filters.place("Lviv", 49.84, 24.03);
        // place returns the id of the last stored place, which is Home's here, and that id is the
        // one the save must store.
        int home = Filters.place("Home", 50.45, 30.52);

        Activity tenders = Robolectric.buildActivity(ContractorActivity.class).setup().get();
        shadowOf(tenders).clickMenuItem(R.id.itLocationFilter);
        IntentForResult next = shadowOf(tenders).getNextStartedActivityForResult();
        LocationFilterForTendersActivity filter =
                Robolectric.buildActivity(LocationFilterForTendersActivity.class, next.intent).setup().get();
        Filters.click(filter, "Home");
        GoogleMap map = filter.getGoogleMap();
        // Only the chosen place is drawn, one marker and one circle, even though two places are
        // saved.
        assertEquals(1, map.shownMarkers().size());
        assertEquals(1, map.shownCircles().size());
        filter.findViewById(R.id.btnSave).performClick();

        DataManager dm = Filters.dataManager();
        assertEquals(Integer.valueOf(home), dm.getSelectedLocationFilter());
        assertEquals(LocationType.CUSTOMER, dm.getSelectedLocationType());
        // The filter's own result code is passed on, so the reload follows whatever result the
        // save button set.
        shadowOf(tenders).receiveResult(next.intent, shadowOf(filter).getResultCode(), null);
        await(() -> text(tenders, "Near tender") != null);
        assertNull(text(tenders, "Far tender"));
    }
}
