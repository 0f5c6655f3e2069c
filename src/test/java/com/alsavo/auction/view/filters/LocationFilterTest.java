/*
 * Exercises the customer's saved-places filter for offers. The first test removes one place,
 * switches the type segment, picks the other place and leaves. The stored place id, the CONTRACTOR
 * type and the single remaining place must then match, and the offer list must reload around that
 * place. The second test drags one place's radius bar to 6 and checks that 6 km, as 6000 metres,
 * reaches both the map circle and the stored place. Both tests leave by a back press followed by
 * pause before reading DataManager.
 */
package com.alsavo.auction.view.filters;

import static com.alsavo.auction.view.filters.Filters.await;
import static com.alsavo.auction.view.filters.Filters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    /** The customer removes a saved place, picks the contractor type and a place; on leave they are saved and the offer list reloads. */
    @Test
    public void chosenPlaceAndTypeAreSavedAndTheOfferListReloads() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("contractor@example.com", "contractor1");
        // Both offers are in category 21, the one checked below, so the place alone decides which
        // offer the list keeps.
        Filters.offer("Near offer", 50.451, 30.521);
        Filters.offer("Far offer", 49.84, 24.03);
        Filters.signIn("customer@example.com", "customer1");
        Filters.startApp();
        Filters.checkCategory(21);
        int home = Filters.place("Home", 50.45, 30.52);
        Filters.place("Lviv", 49.84, 24.03);

        Activity offers = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        ((BottomNavigationViewEx) offers.findViewById(R.id.bottombar)).setSelectedItemId(R.id.itOffers);
        // An always-true condition still idles the main looper once, letting the tab switch take
        // effect before the menu click.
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
        // The back press and then the pause take the screen through leaving, and the stored values
        // are read only after both.
        filter.onBackPressed();
        controller.pause();

        DataManager dm = Filters.dataManager();
        assertEquals(Integer.valueOf(home), dm.getSelectedLocationFilter());
        assertEquals(LocationType.CONTRACTOR, dm.getSelectedLocationType());
        // Two places were saved and one removed, so exactly one must remain.
        assertEquals(1, dm.getLocationFilters().size());
        shadowOf(offers).receiveResult(next.intent, shadowOf(filter).getResultCode(), null);
        await(() -> text(offers, "Near offer") != null);
        assertNull(text(offers, "Far offer"));
    }

    /** One drag of a place's radius bar to 6, then a tap on the row, keeps 6 km on the place and on the map's circle. */
    @Test
    public void draggedRadiusIsKept() throws Exception {
        server = StandInRunner.startServer();
        Filters.signIn("customer@example.com", "customer1");
        Filters.startApp();
        int home = Filters.place("Home", 50.45, 30.52);
        ActivityController<LocationFilterActivity> controller = Robolectric.buildActivity(LocationFilterActivity.class).setup();
        LocationFilterActivity filter = controller.get();
        await(() -> text(filter, "Home") != null);
        ((ViewGroup) filter.findViewById(R.id.sbgFilter)).getChildAt(1).performClick();
        // One looper pass lets the type switch settle before the row and its bar are looked up.
        await(() -> true);
        // The title's grandparent is the place's row, which holds that place's radius bar.
        View row = (View) text(filter, "Home").getParent().getParent();
        View bar = row.findViewById(R.id.sbRadius);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 4}, {MotionEvent.ACTION_MOVE, 6}, {MotionEvent.ACTION_UP, 6}}) {
            // Maps a percentage to an x inside the bar's track between its paddings. For example,
            // a 1000-pixel bar with 50-pixel paddings has a 900-pixel track, so 6 gives 50 + 54 =
            // 104.
            float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * step[1] / 100f;
            // Every event shares one down and event time and touches the bar's vertical middle.
            // The sequence is down at 1, moves to 4 and 6, and release at 6, which makes one drag
            // ending at 6.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], x, bar.getHeight() / 2f, 0));
        }
        await(() -> true);
        // Tapping the row again draws that place's circle, whose radius is read next.
        Filters.click(filter, "Home");
        // A bar value of 6 is kept as 6 km and shown on the circle in metres as 6000.
        assertEquals(6000.0, filter.getGoogleMap().shownCircles().get(0).getRadius(), 0.0);
        filter.onBackPressed();
        controller.pause();
        assertEquals(6000.0, Filters.dataManager().getLocationFilters().get(0).getDistance(), 0.0);
        assertEquals(Integer.valueOf(home), Filters.dataManager().getSelectedLocationFilter());
    }
}
