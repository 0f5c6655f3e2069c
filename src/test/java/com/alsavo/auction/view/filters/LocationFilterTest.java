package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.alsavo.auction.R;
import com.alsavo.auction.StandInRunner;
import com.alsavo.auction.data.DataManager;
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType;
import com.alsavo.auction.view.customer.CustomerActivity;
import com.alsavo.auction.view.filters.location.LocationFilterActivity;
import com.alsavo.standin.StandInServer;
import com.google.android.gms.maps.GoogleMap;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(StandInRunner.class)
public class LocationFilterTest {
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** J41: the customer removes a saved place, picks the contractor type and a place; on leave they are saved and the offer list reloads. */
    @Test
    public void chosenPlaceAndTypeAreSavedAndTheOfferListReloads() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("contractor@example.com", "contractor1");
        Filters.offer("Near offer", 50.451, 30.521);
        Filters.offer("Far offer", 49.84, 24.03);
        Filters.signIn("customer@example.com", "customer1");
        Filters.startApp();
        Filters.checkCategory(21);
        int home = Filters.place("Home", 50.45, 30.52);
        Filters.place("Lviv", 49.84, 24.03);

        Activity offers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        ((BottomNavigationViewEx) offers.findViewById(R.id.bottombar)).setSelectedItemId(R.id.itOffers);
        await(() -> true);
        shadowOf(offers).clickMenuItem(R.id.itLocationFilter);
        IntentForResult next = shadowOf(offers).getNextStartedActivityForResult();
        ActivityController<LocationFilterActivity> controller = Robolectric.buildActivity(LocationFilterActivity.class, next.intent).setup();
        LocationFilterActivity filter = controller.get();
        ((View) text(filter, "Lviv").getParent()).findViewById(R.id.ivRemove).performClick();
        await(() -> text(filter, "Lviv") == null);
        ((ViewGroup) filter.findViewById(R.id.sbgFilter)).getChildAt(1).performClick();
        Filters.click(filter, "Home");
        GoogleMap map = filter.getGoogleMap();
        assertEquals(1, map.shownMarkers().size());
        assertEquals(1, map.shownCircles().size());
        filter.onBackPressed();
        controller.pause();

        DataManager dm = Filters.dataManager();
        assertEquals(Integer.valueOf(home), dm.getSelectedLocationFilter());
        assertEquals(LocationType.CONTRACTOR, dm.getSelectedLocationType());
        assertEquals(1, dm.getLocationFilters().size());
        shadowOf(offers).receiveResult(next.intent, shadowOf(filter).getResultCode(), null);
        await(() -> text(offers, "Near offer") != null);
        assertNull(text(offers, "Far offer"));
    }
}
